// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.listener;

import java.io.File;

/** Download callbacks, on the main thread. */
public interface OnDownloadListener {
    default void onDownloadStart(File file) {}

    default void onDownloadByteChange(File file, long totalByte, long downloadByte) {}

    void onDownloadProgressChange(File file, int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail(File file, Throwable throwable);
}
