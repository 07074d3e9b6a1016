/*
 * Builds the JSON body for analytics reports: a list of events plus an environment block. Gson
 * serializes the private fields by name, so the JSON keys are events and env. YuntuReportModel
 * fills the events list for each upload.
 */
package org.evvovo.common.util.report;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

import org.evvovo.common.util.AppUtils;
import org.evvovo.common.util.CityUtils;
import org.evvovo.common.util.UserSp;

public class ReportBody {

    public ArrayList<Events> events = new ArrayList<>();

    /**
     * Env reads its values in field initializers, so they are taken again each time a ReportBody
     * is constructed.
     */
    public Env env = new Env();

    public ReportBody(String eventId, String eventData) {
        events.add(new Events(eventId, eventData));
    }

    public ReportBody(ArrayList<Events> eventdatas) {
        this.events = eventdatas;
    }

    public static class Env {
        private String cid = UserSp.getInstance().getEntity().serial_id;
        private String appx = AppUtils.getAppx();
        private String channel = AppUtils.getChannel();
        private String isp = CityUtils.getInstance().getCity();
        private String platform = "android";
        private String version = AppUtils.getVersionName();
        private String appn = Utils.getApp().getPackageName();
    }

    public static class Events {

        // Field names are the serialized JSON keys
        private String e;
        private String k;
        private String ts;

        public Events(String eventId, String eventData) {
            this.e = eventId;
            this.k = eventData;
            // Epoch milliseconds as a decimal string, taken when the event is created rather than
            // when it is sent.
            this.ts = System.currentTimeMillis() + "";
        }
    }

}
