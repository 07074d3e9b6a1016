/*
 * Handles server push messages on the realtime websocket and logs socket lifecycle events to
 * analytics. On open it sends a signed login message through the handler it was given. Each text
 * message is parsed as JSON and routed by msgType to an account refresh, a config refresh or an
 * in-app event post. Account and config are fetched by asynchronous HTTP calls that write to
 * UserSp and MMKV; their failures are ignored.
 */
package org.evvovo.common.websocket;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.listener.OnHttpListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

import org.evvovo.common.account.ConfigUtils;
import org.evvovo.common.analytics.AnalyticsCore;
import org.evvovo.common.api.GetAccount;
import org.evvovo.common.api.GetConf;
import org.evvovo.common.api.InitAccount;
import org.evvovo.common.event.EnjoyCardDueChangeEvent;
import org.evvovo.common.network.bean.UserInfoEntity;
import org.evvovo.common.network.http.HttpUtils;
import org.evvovo.common.util.AppCore;
import org.evvovo.common.util.JSONUtils;
import org.evvovo.common.util.MMKVUtils;
import org.evvovo.common.util.SignUtils;
import org.evvovo.common.util.UserSp;
import org.evvovo.common.util.YuntuUtils;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RealtimeConnectCallback implements WebSocketHandler.CallBack {

    WebSocketHandler handler;

    public RealtimeConnectCallback(WebSocketHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceiveData(String data) {
        AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "reciece_data");
        try {
            // Text that is not a JSON object throws JSONException and is only logged.
            JSONObject jsonObject = new JSONObject(data);
            String msgType = JSONUtils.getString(jsonObject, "msgType", "");
            Timber.e("RealtimeConnectCallback data=" + data);
            // Unknown msgType values, including the empty default when the key is absent, match no
            // branch and are dropped.
            if ("new_msg".equals(msgType) || "new_msg2".equals(msgType)
                    || "cmt_reply".equals(msgType) || "cmt_approve".equals(msgType)) {
                // 消息类通知无需处理
            } else if ("user_tv_block_update".equals(msgType) || "user_block_status_update".equals(msgType)) {
                //获取用户信息
                String serial_id = UserSp.getInstance().getEntity().serial_id;
                String _u = UserSp.getInstance().getEntity()._u;
                // With no stored serial_id or _u, a new account is requested through InitAccount;
                // otherwise the current one is fetched again through GetAccount. Both store the
                // result the same way.
                if (StringUtils.isEmpty(serial_id) || StringUtils.isEmpty(_u)) {
                    initAccount();
                } else {
                    getAccount();
                }
            } else if ("block_conf_update".equals(msgType)) {
                //获取渠道号
                getConfig();
            } else if ("user_tb_tv_due_change".equals(msgType)) {
                LiveEventBus.get(EnjoyCardDueChangeEvent.class).post(new EnjoyCardDueChangeEvent(true));
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Registers using the device id, platform and Android id, then stores the returned user; a
     * failed request leaves stored data unchanged.
     */
    private void initAccount() {
        HttpUtils.getInstance().doGet(new InitAccount(YuntuUtils.getDeviceId(), "android", YuntuUtils.getAndroidId()), new OnHttpListener<UserInfoEntity>() {
            @Override
            public void onHttpSuccess(UserInfoEntity entity) {
                HashMap<String, String> login = new HashMap<>();
                login.put("default_name", entity.default_name);
                UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT, login);

                Timber.tag("accountInfo: ").e(entity._u + " " + entity.toString());

                String location = entity.location;
                // A location that is null, empty or contains the failure marker counts as failed;
                // a null location logs the failure label followed by the text null.
                AnalyticsCore.getInstance().onEvent("local_response", "service", "ip定位结果:" + (TextUtils.isEmpty(location) || location.contains("失败") ? "失败" : "成功") + ",ip定位:" + location);

                // putEntity must run before setUserId, which reads _u back from the stored entity
                // rather than from the response.
                UserSp.getInstance().putEntity(entity);

                CrashReport.setUserId(UserSp.getInstance().getEntity()._u);
            }

            @Override
            public void onHttpFail(Throwable e) {

            }
        });
    }

    private void getAccount() {
        // Fetches the account with the stored login type; the success path matches initAccount.
        HttpUtils.getInstance().doGet(new GetAccount("Y", UserSp.getInstance().getLoginType()), new OnHttpListener<UserInfoEntity>() {
            @Override
            public void onHttpSuccess(UserInfoEntity entity) {
                HashMap<String, String> login = new HashMap<>();
                login.put("default_name", entity.default_name);
                UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT, login);

                Timber.tag("accountInfo: ").e(entity._u + " " + entity.toString());

                String location = entity.location;
                AnalyticsCore.getInstance().onEvent("local_response", "service", "ip定位结果:" + (TextUtils.isEmpty(location) || location.contains("失败") ? "失败" : "成功") + ",ip定位:" + location);

                UserSp.getInstance().putEntity(entity);

                CrashReport.setUserId(UserSp.getInstance().getEntity()._u);
            }

            @Override
            public void onHttpFail(Throwable e) {

            }
        });
    }

    private void getConfig() {
        // Requests two config keys in one call and expects a JSON object keyed by those names.
        HttpUtils.getInstance().doGet(new GetConf("yuntu_fungobox_block_channel2,yuntu_fungobox_block_channel_back")
                , new OnHttpListener<String>() {
                    @Override
                    public void onHttpSuccess(String content) {
                        JSONObject jsonObject = null;
                        String androidBlockChannel = null;
                        String androidBlockChannelBack = null;
                        try {
                            jsonObject = JSONUtils.getJSONObject(content);
                            androidBlockChannel = jsonObject.optString("yuntu_fungobox_block_channel2");
                            androidBlockChannelBack = jsonObject.optString("yuntu_fungobox_block_channel_back");
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // finally runs even if parsing throws, but writes happen only when
                            // jsonObject was assigned, so a parse failure leaves stored values as
                            // they were.
                            if (jsonObject != null) {
                                try {
                                    // optString gives an empty string for a missing key, so that
                                    // key keeps its old stored value; each key has its own try so
                                    // a failure on one does not block the other.
                                    if (!TextUtils.isEmpty(androidBlockChannel)) {
                                        MMKVUtils.getInstance().removeKey("android_block_channel");
                                        MMKVUtils.getInstance().putString("android_block_channel", androidBlockChannel);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (!TextUtils.isEmpty(androidBlockChannelBack)) {
                                        MMKVUtils.getInstance().removeKey("android_block_channel_back");
                                        MMKVUtils.getInstance().putString("android_block_channel_back", androidBlockChannelBack);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs after the writes so the reload sees the new values, and
                                // runs on any parsed response, even when both values were empty.
                                ConfigUtils.getInstance().init();
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                    }
                });
    }

    @Override
    public void onOpen() {
        // Each open, including one after a reconnect, sends a fresh login with a new time and
        // signature.
        String typ = "login";
        String msg = getSocketLoginString(typ);
        try {
            AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "open_socket_login");
            handler.sendMessage(msg);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Fills a template in which seq is always "1" and m is "ping", and writes the integer time as
     * a quoted string. Example: type "login", time 1700, sign s gives
     * {"msgType":"login","seq":"1","default_name":"<name>","time":"1700","sign":"s","m":"ping"}.
     */
    public static String getSocketLoginString(String type) {
        String temp;
        String pingStr = "{\"msgType\":\"" + type + "\"," + "\"seq\":\"%s\"," + "\"default_name\":\"%s\"," + "\"time\":\"%d\",\"sign\":\"%s\",\"m\":\"ping\"}";
        int time = SignUtils.getCurrentTime();
        // The signature comes from a fixed string and the same time value placed in the message,
        // so both must use this one time.
        String sign = SignUtils.getTimeSign("fungows", time);
        temp = String.format(pingStr, "1", UserSp.getInstance().getEntity().default_name, time, sign);
        return temp;

    }

    @Override
    public void onError() {
        AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "connect_error");
    }

    @Override
    public void onClose() {
        AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "web_socket_connection", "socket_close");
    }
}
