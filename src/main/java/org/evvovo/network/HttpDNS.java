/*
 * Resolves hostnames through one shared HTTP DNS service instance. initHttpDNS must run first: it
 * installs a filter that degrades resolution while a JVM HTTP proxy is configured, then sets the
 * account. getDnsIp then asks the service and returns the host itself when the result is blank.
 */
package org.evvovo.network;

import android.content.Context;

import org.evvovo.helpers.StringUtils;

public class HttpDNS {
    private static HttpDNSService httpdnsService = HttpDNSService.getInstance();

    /**
     * 初始化SDK，设置降级filter和设置帐号
     */
    public static void initHttpDNS(final Context context, String[] domains, String encryptedSecret) {
        try {
            /* 设置降级策略 */
            DegradationFilter degradationFilter = new DegradationFilter() {
                @Override
                public boolean shouldDegradeHttpDNS(String hostname) {
                    // 根据当前运行环境（是否开启代理）来判断是否要降级
                    return detectIfProxyExist(context);
                }
            };
            // The filter is installed before the account is set.
            httpdnsService.setDegradationFilter(degradationFilter);
            httpdnsService.setAccout(domains, encryptedSecret);
        } catch (Exception e) {
            // Any setup failure is only printed, and never reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * 获取域名解析后的ip，解析结果为空时返回原域名
     */
    public static String getDnsIp(String host) {
        String ip = httpdnsService.getIpByHost(host);
        if (StringUtils.isBlank(ip)) {
            return host;
        } else {
            return ip;
        }
    }

    /**
     * 检测手机是否开启了代理
     */
    private static boolean detectIfProxyExist(Context context) {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPortStr = System.getProperty("http.proxyPort");
        // A missing port becomes -1; a non-numeric value throws NumberFormatException.
        int proxyPort = Integer.parseInt(proxyPortStr != null ? proxyPortStr : "-1");
        return proxyHost != null && proxyPort != -1;
    }
}
