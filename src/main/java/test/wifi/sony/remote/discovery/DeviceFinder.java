/*
 * Merges discovery providers into one stream of found, replaced and lost endpoints for a
 * FinderListener. startDiscovery wraps the caller's callback in a provider Listener, and that
 * Listener runs each event through updateDevice. updateDevice checks maps keyed by the "bt"
 * parameter and by URI authority to drop repeats and to spot a different endpoint at the same host
 * and port. stopDiscovery stops the providers and clears every map, so each session starts with no
 * known endpoints. Only one listener is active at a time, because starting again stops the
 * previous session first.
 */
package test.wifi.sony.remote.discovery;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class DeviceFinder {


    private final List<DiscoveryProvider> providers;
    private final android.support.v4.util.ArrayMap<String, DeviceEndpoint> devicesByBt = new android.support.v4.util.ArrayMap<>();
    /**
     * Holds endpoints found with a "bt" value, keyed by that value, until a lost event with that
     * value or stopDiscovery removes them.
     */
    private final android.support.v4.util.ArrayMap<String, DeviceEndpoint> pendingDevices = new android.support.v4.util.ArrayMap<>();
    /**
     * Maps a "host:port" authority to the endpoint last accepted there. It lets updateDevice tell
     * a repeated report apart from a different endpoint at the same authority.
     */
    private final android.support.v4.util.ArrayMap<String, TcpEndpoint> endpointsByAuthority = new android.support.v4.util.ArrayMap<>();
    private final Context context;

    private DiscoveryProvider.Listener listener;

    public DeviceFinder(Context context) {
        providers = new ArrayList<>();
        this.context = context;
        providers.addAll(createProviders(context));
    }

    // Returns 0 to ignore the event, 1 for a new endpoint, 2 for a lost one, 3 when it replaces a known one.
    private int updateDevice(DeviceEndpoint endpoint, boolean found) {
        // Non-TCP endpoints skip all bookkeeping and pass through as found (1) or lost (2).
        if (endpoint instanceof TcpEndpoint) {
            final TcpEndpoint tcp = (TcpEndpoint) endpoint;

            // Endpoints carrying a "bt" parameter are matched by that value first.
            final String bt = tcp.getParam("bt");
            if (!TextUtils.isEmpty(bt)) {
                if (devicesByBt.containsKey(bt)) {
                    devicesByBt.get(bt).setParent(endpoint);
                    return 0;
                }
                else if (found) {
                    pendingDevices.put(bt, endpoint);
                }
                else {
                    pendingDevices.remove(bt);
                }
            }

            // Check if this endpoint has already been discovered.
            final String authority = tcp.getUri().getAuthority();
            final TcpEndpoint previous = endpointsByAuthority.get(authority);
            if (previous != null) {
                final boolean same = previous.equals(endpoint);
                if (found && same) return 0;
                else if (found && !same) return 3;
                else if (!found && same) {
                    endpointsByAuthority.remove(authority);
                }
            }
            else if (found) {
                endpointsByAuthority.put(authority, tcp);
            }
        }

        return found ? 1 : 2;
    }

    private static List<DiscoveryProvider> createProviders(Context context) {
        List<DiscoveryProvider> listProviders = new ArrayList<>();
        listProviders.add(new NsdDiscoveryProvider(context, "_androidtvremote._tcp."));
        return listProviders;
    }

    /**
     * Returns the endpoint previously stored at that authority, and onDeviceFound passes it as the
     * old endpoint. The cast holds because updateDevice returns 3 only for a TcpEndpoint.
     */
    private TcpEndpoint replaceEndpoint(DeviceEndpoint endpoint) {
        final TcpEndpoint tcp = (TcpEndpoint) endpoint;
        return endpointsByAuthority.put(tcp.getUri().getAuthority(), tcp);
    }

    public void startProviders() {
        for (DiscoveryProvider provider : providers) {
            provider.onStart();
        }
    }

    public void startDiscovery(final FinderListener callback, Handler handler) {
        // Restarting stops the providers and clears all maps before the new listener is built.
        if (listener != null) stopDiscovery();
        listener = new DiscoveryProvider.Listener() {
            // count is providers started minus providers stopped. The callback therefore gets
            // onStarted once, on the first start, and onStopped once, when the count falls back to
            // zero. The latch serves only as the lock object.
            private int count = 0;
            private final CountDownLatch lock = new CountDownLatch(1);

            public void onStarted() {
                synchronized (lock) {
                    if (1 == ++count) callback.onStarted();
                }
            }

            public void onError(int errCode) {
                callback.onError(errCode);
            }

            public void onDeviceFound(DeviceEndpoint endpoint) {
                int ret = updateDevice(endpoint, true);
                if (ret == 1) {
                    callback.onDeviceFound(endpoint);
                }
                else if (ret == 3) {
                    // replaceEndpoint has to run after updateDevice returned 3, because
                    // updateDevice leaves the old entry in the map for it to return.
                    callback.onDeviceReplaced(replaceEndpoint(endpoint), endpoint);
                }
            }

            public void onStopped() {
                synchronized (lock) {
                    if (--count == 0) callback.onStopped();
                }
            }

            public void onDeviceLost(DeviceEndpoint endpoint) {
                final int ret = updateDevice(endpoint, false);
                if (ret == 2) {
                    callback.onDeviceLost(endpoint);
                }
            }
        };

        // Every provider gets the same listener and handler, so their events share the maps and
        // the start/stop count.
        for (DiscoveryProvider provider : providers) {
            provider.discover(listener, handler);
        }
    }

    public void stopDiscovery() {

        if (listener != null) {
            for (DiscoveryProvider provider : providers) {
                provider.stop();
            }
            listener = null;
        }

        // The maps are cleared even when no session was active.
        pendingDevices.clear();
        devicesByBt.clear();
        endpointsByAuthority.clear();
    }

    public static abstract class FinderListener {
        public abstract void onStarted();
        public abstract void onError(int errCode);
        public abstract void onDeviceFound(DeviceEndpoint endpoint);
        public abstract void onDeviceReplaced(DeviceEndpoint oldEndpoint, DeviceEndpoint newEndpoint);
        /**
         * onStopped has an empty default, while the other callbacks must be implemented.
         */
        public void onStopped() {}
        public abstract void onDeviceLost(DeviceEndpoint endpoint);
    }

}
