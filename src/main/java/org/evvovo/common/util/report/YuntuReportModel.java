/*
 * Queues analytics events in one static list and posts them in batches. uploadRp adds an event and
 * tries a batch upload once ten are waiting. clearReport flushes smaller batches; on app exit it
 * flushes everything and first saves it to MMKV. Each batch is wrapped in a ReportBody, turned
 * into JSON, AES-encrypted and posted as the data form field. Failed sends return to the queue,
 * and a saved exit batch is reloaded when the class next initializes.
 */
package org.evvovo.common.util.report;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.evvovo.common.api.ReportData;
import org.evvovo.common.network.http.HttpUtils;
import org.evvovo.common.util.AESTool;
import org.evvovo.common.util.MMKVUtils;

import timber.log.Timber;

public class YuntuReportModel {

    /**
     * Every instance shares this list. Single calls are synchronized, and uploadReport also locks
     * it so its copy and clear happen as one step.
     */
    private static List<ReportBody.Events> eventList = Collections.synchronizedList(new ArrayList<>());
    private static final String TAG = "YuntuReportModel";
    private static final int UPLOAD_NUM = 10;

    static {
        // Reloads the exit batch that was still stored because its upload never succeeded, then
        // deletes the key so it loads only once.
        String old_eventlist = MMKVUtils.getInstance().getString("Report_Exit_OldSave");
        if (!TextUtils.isEmpty(old_eventlist)) {
            eventList.addAll(new Gson().fromJson(old_eventlist, new TypeToken<List<ReportBody.Events>>() {
            }.getType()));
            MMKVUtils.getInstance().removeKey("Report_Exit_OldSave");
        }
    }

    protected YuntuReportModel() {
    }

    public void uploadRp(String eventId, HashMap<String, Object> eventDate) {
        ReportBody.Events eventdata = new ReportBody.Events(eventId, new Gson().toJson(eventDate));
        eventList.add(eventdata);
        // Ten queued events trigger a normal upload, but offline that upload does nothing and the
        // queue keeps growing.
        if (eventList.size() >= UPLOAD_NUM) {
            uploadReport(false, false);
        }
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventId);
    }

    public void uploadRp(String eventId, String eventDate) {
        ReportBody.Events eventdata = new ReportBody.Events(eventId, eventDate);
        eventList.add(eventdata);
        if (eventList.size() >= UPLOAD_NUM) {
            uploadReport(false, false);
        }
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventId);
    }

    public void uploadRpImmediately(String eventId, String eventDate) {
        ReportBody.Events eventdata = new ReportBody.Events(eventId, eventDate);
        // Skips the queue; if the device is offline or the send fails, the event is added to the
        // queue instead.
        uploadReportImmediatelyWithCallback(eventdata, null);
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventDate);
    }

    public void uploadRpImmediatelyWithCallback(String eventId, String eventDate, UploadReportCallback callback) {
        ReportBody.Events eventdata = new ReportBody.Events(eventId, eventDate);
        uploadReportImmediatelyWithCallback(eventdata, callback);
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventDate);
    }

    public void clearReport(boolean isAppExit) {
        // Example: clearReport(false) with 6 queued events calls uploadReport(true, false), which
        // sends them if connected, while uploadRp would wait for 10.
        if (isAppExit || eventList.size() >= 5) {
            uploadReport(true, isAppExit);
        }
    }

    private void uploadReport(final boolean isAppExit, final boolean isAppExitdelayTime) {
        // Sends when online and either forced or holding at least ten events. The exit path skips
        // the connection check because its batch is persisted before sending.
        if ((NetworkUtils.isConnected() && (isAppExit || eventList.size() >= UPLOAD_NUM)) || isAppExitdelayTime) {
            if (eventList == null || eventList.size() <= 0) {
                return;
            }
            final List<ReportBody.Events> othereventList;
            // Copy and clear under the list's lock so events added by other threads are neither
            // sent twice nor lost.
            synchronized (eventList) {
                othereventList = new ArrayList<>(eventList);
                eventList.clear();
            }
            //将未发送成功的事件保存在缓存中，用于上传
            if (isAppExitdelayTime) {
                // Saved before the request so the batch outlives the process; success removes the
                // key, and otherwise the static block reloads it.
                MMKVUtils.getInstance().putString("Report_Exit_OldSave", new Gson().toJson(othereventList));
            }
            ReportBody app_body = new ReportBody((ArrayList<ReportBody.Events>) othereventList);

            String app_body_json = new Gson().toJson(app_body);
            Timber.tag(TAG).i("uploadReport开始上报：" + othereventList.size() + "  " + app_body_json);

            String data = AESTool.encrypt("REPLACE_AES_KEY_", "REPLACE_AES_IV__", app_body_json);

            HashMap<String, Object> params = new HashMap<>();
            params.put("data", data);
            RequestBody body = HttpUtils.getInstance().createRequestBody(params);
            HttpUtils.getInstance().doPost(new ReportData(), body, new OnHttpListener<String>() {
                @Override
                public void onHttpSuccess(String configInfoEntity) {
                    othereventList.clear();
                    //发送成功后清除本地缓存信息
                    if (isAppExitdelayTime) {
                        MMKVUtils.getInstance().removeKey("Report_Exit_OldSave");
                    }
                    Timber.tag(TAG).i("onNext: " + isAppExit + "  "
                            + isAppExitdelayTime);
                }

                @Override
                public void onHttpFail(Throwable e) {
                    //发送失败，数据返回列表继续发送
                    if (!isAppExitdelayTime) {
                        // Only non-exit failures re-queue the batch; an exit batch stays in MMKV
                        // alone, so it is not both re-queued and reloaded.
                        eventList.addAll(othereventList);
                    }
                    Timber.tag(TAG).i("onError: " + isAppExit + "  " + isAppExitdelayTime);
                    Timber.tag(TAG).i("onError: %s", e.getMessage());
                }
            });
        }
    }

    /**
     * Posts a one-event ReportBody, encrypted and sent as the same form field as batches, then
     * reports the outcome to the optional callback.
     */
    private void uploadReportImmediatelyWithCallback(final ReportBody.Events eventdata, final UploadReportCallback uploadReportCallback) {
        if (NetworkUtils.isConnected()) {
            final List<ReportBody.Events> othereventList = new ArrayList<>();
            othereventList.add(eventdata);
            ReportBody app_body = new ReportBody((ArrayList<ReportBody.Events>) othereventList);
            String app_body_json = new Gson().toJson(app_body);
            Timber.tag(TAG).i("uploadReport开始上报：" + othereventList.size() + "  " + app_body_json);
            String data = AESTool.encrypt("REPLACE_AES_KEY_", "REPLACE_AES_IV__", app_body_json);
            HashMap<String, Object> params = new HashMap<>();
            params.put("data", data);
            RequestBody body = HttpUtils.getInstance().createRequestBody(params);

            HttpUtils.getInstance().doPost(new ReportData(), body, new OnHttpListener<String>() {
                @Override
                public void onHttpSuccess(String configInfoEntity) {
                    othereventList.clear();
                    if (uploadReportCallback != null) {
                        uploadReportCallback.uploadFinish();
                    }
                }

                @Override
                public void onHttpFail(Throwable e) {
                    // A failed immediate send falls back to the batch queue and goes out with a
                    // later batch.
                    eventList.addAll(othereventList);
                    Timber.tag(TAG).i("onError: %s", e.getMessage());
                    if (uploadReportCallback != null) {
                        uploadReportCallback.uploadFail();
                    }
                }
            });
        } else {
            // Offline: queue the event for a later batch and report failure at once.
            eventList.add(eventdata);
            if (uploadReportCallback != null) {
                uploadReportCallback.uploadFail();
            }
        }
    }


    /**
     * uploadFinish runs on HTTP success; uploadFail runs when offline or when the request fails.
     */
    public interface UploadReportCallback {
        void uploadFinish();

        void uploadFail();
    }
}
