/*
 * Implements okhttp's Dns by resolving host names through a qiniu DnsManager. The manager is
 * backed by two DNS-over-HTTPS resolvers, one UDP resolver and the Android system resolver. lookup
 * turns each returned record's value into addresses. It falls back to the system resolver whenever
 * the manager is absent, returns no records, or throws. A shared instance is available through
 * getInstance.
 */
package org.evvovo.common.network.utils;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;
import com.qiniu.android.dns.dns.DnsUdpResolver;
import com.qiniu.android.dns.dns.DohResolver;
import com.qiniu.android.dns.local.AndroidDnsServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import org.evvovo.common.application.BaseApplication;

public class HttpDns implements Dns {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile HttpDns httpDns;

    public static HttpDns getInstance() {
        if (httpDns == null) {
            synchronized (HttpDns.class) {
                if (httpDns == null)
                    httpDns = new HttpDns();
            }
        }
        return httpDns;
    }

    private DnsManager dnsManager;

    /**
     * Reads BaseApplication.context for the system resolver, so that context must be set before
     * the first instance is built.
     */
    public HttpDns() {
        IResolver[] resolvers = new IResolver[]{
                new DohResolver("https://doh.360.cn/dns-query"),
                new DohResolver("https://dns.alidns.com/dns-query"),
                new DnsUdpResolver("114.114.114.114"),
                AndroidDnsServer.defaultResolver(BaseApplication.context)
        };
        dnsManager = new DnsManager(NetworkInfo.normal, resolvers);
    }


    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (dnsManager == null) {
            return Dns.SYSTEM.lookup(hostname);
        }
        try {
            Record[] records = dnsManager.queryRecords(hostname);
            if (records == null || records.length == 0) {
                return Dns.SYSTEM.lookup(hostname);
            }
            List<InetAddress> inetAddresses = new ArrayList<>();
            for (Record record : records) {
                // getAllByName returns an IP literal without a lookup. An UnknownHostException
                // thrown here is an IOException, so it lands in the catch, and the whole lookup
                // falls back to the system resolver.
                InetAddress[] inetAddresses1 = InetAddress.getAllByName(record.value);
                inetAddresses.addAll(Arrays.asList(inetAddresses1));
            }
            return inetAddresses;
        } catch (IOException e) {
            e.printStackTrace();
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
