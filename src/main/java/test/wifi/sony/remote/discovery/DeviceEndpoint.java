/*
 * Abstract endpoint whose identity is its URI: equality, hashing, ordering and toString all go
 * through getUri, so a subclass only supplies getUri and getLabel. fromUri goes the other way,
 * turning a "tcp" URI with a numeric IPv4 host into a TcpEndpoint. The parent link is set by
 * DeviceFinder when endpoints share a "bt" value.
 */
package test.wifi.sony.remote.discovery;

import android.net.Uri;

import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class DeviceEndpoint implements Comparable {

    DeviceEndpoint parent;

    public static DeviceEndpoint fromUri(Uri uri) {
        if (!"tcp".equals(uri.getScheme())) {
            throw new IllegalArgumentException("Unsupported URI");
        }
        try
        {
            final byte[] address = new byte[4];
            final String[] ipParts = uri.getHost().split("\\.");
            for (int i = 0; i < 4; i++) {
                address[i] = (byte) Integer.parseInt(ipParts[i]);
            }
            final InetAddress rawAddress = InetAddress.getByAddress(address);
            int port = uri.getPort();
            // Port 6465 is rewritten to 6466, the same mapping the TcpEndpoint constructor
            // applies.
            if (6465 == port) port = 6466;
            return new TcpEndpoint(rawAddress, port, uri.getPath(), uri.getFragment());
        }
        catch (UnknownHostException e)
        {
            throw new IllegalArgumentException("Unsupported URI");
        }
    }

    public abstract CharSequence getLabel();

    public abstract Uri getUri();

    void setParent(DeviceEndpoint device) {
        this.parent = device;
    }

    public int compareByUri(DeviceEndpoint other) {
        return getUri().compareTo(other.getUri());
    }

    /**
     * The raw Comparable takes any Object, and a non-DeviceEndpoint argument throws
     * ClassCastException.
     */
    public int compareTo(Object o) {
        return compareByUri((DeviceEndpoint) o);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceEndpoint)) return false;
        DeviceEndpoint endpoint = (DeviceEndpoint) o;
        return getUri().equals(endpoint.getUri());
    }

    public int hashCode() {
        return getUri().hashCode();
    }

    public String toString() {
        return String.format("%s (%s)", getLabel().toString(), getUri());
    }
}
