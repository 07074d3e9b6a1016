// Stand-in for VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil (not served). No APK signing block exists
// here, so the channel is where the start puts it: the Java system property "vasdolly.channel"; without it there
// is none (null) and the app falls back to its default channel.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {}

    public static String getChannel(Context context) {
        return System.getProperty("vasdolly.channel");
    }
}
