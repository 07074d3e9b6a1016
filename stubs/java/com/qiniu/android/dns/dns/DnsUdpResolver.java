// Stand-in for happy-dns' com.qiniu.android.dns.dns.DnsUdpResolver (missing from the served 0.2.16): it sends no
// UDP query to the server given; like the DohResolver stand-in it answers from the JVM's own resolver.
package com.qiniu.android.dns.dns;

public class DnsUdpResolver extends DohResolver {
    public DnsUdpResolver(String server) { super(server); }
}
