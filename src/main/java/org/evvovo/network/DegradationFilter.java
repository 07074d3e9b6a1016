package org.evvovo.network;

/**
 * Decides when HttpDNSService should not resolve a host (the caller then uses the host name).
 */
public interface DegradationFilter {
    boolean shouldDegradeHttpDNS(String hostname);
}
