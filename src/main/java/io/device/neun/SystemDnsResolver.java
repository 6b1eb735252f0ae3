/*
 * Apache HttpClient DnsResolver that delegates to InetAddress.getAllByName, returning every
 * resolved address, and UnknownHostException propagates to the caller.
 */
package io.device.neun;

import java.net.InetAddress;
import java.net.UnknownHostException;
import org.apache.http.conn.DnsResolver;

public class SystemDnsResolver implements DnsResolver {

    public static final SystemDnsResolver INSTANCE = new SystemDnsResolver();

    @Override
    public InetAddress[] resolve(final String host) throws UnknownHostException {
        return InetAddress.getAllByName(host);
    }

}
