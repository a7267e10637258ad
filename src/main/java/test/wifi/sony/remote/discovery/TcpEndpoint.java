/*
 * TCP endpoint made of an address, port, path and fragment, with optional key=value parameters.
 * getUri rebuilds a "tcp" URI from these fields on each call, and DeviceEndpoint uses that URI for
 * ordering and toString. equals and hashCode here compare the fields directly instead. The
 * fragment serves as the label.
 */
package test.wifi.sony.remote.discovery;

import android.net.Uri;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TcpEndpoint extends DeviceEndpoint {
    /**
     * The address of the device this endpoint was resolved for; getUri and equals use it.
     */
    public InetAddress address = null;
    private final String path;
    private final String fragment;
    private final int port;
    private final Map<String, String> params;

    TcpEndpoint(InetAddress address, int port, String path, String fragment) {
        this(address, port, path, fragment, null);
    }

    /**
     * An entry without '=' is skipped. For "a=b=c" the key is "a" and the value "b=c". A later
     * duplicate key overwrites an earlier one. Port 6465 is stored as 6466.
     */
    TcpEndpoint(InetAddress address, int port, String path, String fragment, List<String> paramList) {
        this.address = address;
        if (6465 != port)
        {
            this.port = port;
        }
        else
        {
            this.port = 6466;
        }
        this.path = path;
        this.fragment = fragment;

        params = new HashMap<>();
        if (paramList != null) {
            for (String param : paramList) {
                final int index = param.indexOf('=');
                if (index >= 0) {
                    params.put(param.substring(0, index), param.substring(index + 1));
                }
            }
        }
    }

    public CharSequence getLabel() {
        return fragment;
    }

    String getParam(String name) {
        return params.get(name);
    }

    public Uri getUri() {
        return new Uri.Builder()
                .scheme("tcp")
                .encodedAuthority(address.getHostAddress() + ":" + port)
                .encodedPath(path)
                .fragment(fragment)
                .build();
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof TcpEndpoint) {
            final TcpEndpoint endpoint = (TcpEndpoint) o;

            // Address, path and fragment each count as different only when both sides are non-null
            // and unequal, so a null on either side matches anything. The port must match exactly.
            // Example: same address and port, with one fragment null, compares equal.
            if (address != null && endpoint.address != null && !address.equals(endpoint.address)) {
                // Not the same address.
            }
            else if (path != null && endpoint.path != null && !path.equals(endpoint.path)) {
                // Not the same path.
            }
            else if (fragment != null && endpoint.fragment != null && !fragment.equals(endpoint.fragment)) {
                // Not the same name.
            }
            else if (port != endpoint.port){
                // Different port.
            }
            else {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // Only address and port feed the hash, so path and fragment do not change it.
        return (address != null ? address.hashCode() : 0) ^ port;
    }
}
