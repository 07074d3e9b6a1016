// Stand-in for happy-dns' com.qiniu.android.dns.dns.DohResolver (missing from the served 0.2.16): it sends no
// DNS-over-HTTPS query; it answers from the JVM's own resolver (InetAddress.getAllByName), so a hosts file
// (-Djdk.net.hosts.file) decides where a name goes.
package com.qiniu.android.dns.dns;

import com.qiniu.android.dns.Domain;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;
import java.io.IOException;
import java.net.InetAddress;

public class DohResolver implements IResolver {
    /** The server address is not used: no query leaves through it. */
    public DohResolver(String server) {}

    @Override
    public Record[] resolve(Domain domain, NetworkInfo info) throws IOException {
        InetAddress[] addresses = InetAddress.getAllByName(domain.domain);
        Record[] records = new Record[addresses.length];
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < addresses.length; i++) {
            records[i] = new Record(addresses[i].getHostAddress(), Record.TYPE_A, 600, now, Record.Source.System);
        }
        return records;
    }
}
