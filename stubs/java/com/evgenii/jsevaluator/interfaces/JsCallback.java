// Stand-in for js-evaluator's com.evgenii.jsevaluator.interfaces.JsCallback (not served).
package com.evgenii.jsevaluator.interfaces;

public interface JsCallback {
    void onResult(String result);

    void onError(String errorMessage);
}
