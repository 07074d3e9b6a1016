package org.evvovo.network;

import java.net.InetAddress;

/**
 * Resolves host names to IP addresses for HttpDNS. Lookups go through the system resolver.
 */
public class HttpDNSService {
    private static final HttpDNSService instance = new HttpDNSService();
    private DegradationFilter degradationFilter;

    public static HttpDNSService getInstance() {
        return instance;
    }

    public void setDegradationFilter(DegradationFilter degradationFilter) {
        this.degradationFilter = degradationFilter;
    }

    /**
     * The system resolver needs no account, so nothing is kept.
     */
    public void setAccout(String[] domains, String encryptedSecret) {
    }

    /**
     * The host's first address, or null when degraded or not resolvable.
     */
    public String getIpByHost(String host) {
        if (degradationFilter != null && degradationFilter.shouldDegradeHttpDNS(host)) {
            return null;
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
