// Stand-in for the P2P engine's listener interface (com.zalmemex.engine.TVListener, native engine, not served).
// Each callback carries a JSON text.
package com.zalmemex.engine;

public interface TVListener {
    void onInited(String result);

    void onStart(String result);

    void onPrepared(String result);

    void onInfo(String result);

    void onStop(String result);

    void onQuit(String result);
}
