/*
 * Finds services of one DNS-SD type with NsdManager and turns each into a TcpEndpoint. Found and
 * lost services are resolved one at a time on a single-thread executor. Each resolve blocks that
 * thread until its callback arrives, and the result then goes to the Listener given to discover.
 * foundEndpoints remembers endpoints by service name, so a lost service whose resolve fails can
 * still be reported with the endpoint found earlier. An address set in a system property adds one
 * extra endpoint per discover call.
 */
package test.wifi.sony.remote.discovery;

import android.content.Context;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NsdDiscoveryProvider extends DiscoveryProvider  {
    private static final String tag = NsdDiscoveryProvider.class.getSimpleName();

    private final String serviceType;
    /**
     * A single thread makes resolves queue up, and together with the latch in resolve this keeps
     * at most one resolve in flight.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final NsdManager nsdManager;
    private NsdDiscoveryListener discoveryListener;
    /**
     * Written and read from resolve callbacks, and it holds the latest endpoint for each service
     * name.
     */
    private final Map<String, DeviceEndpoint> foundEndpoints = new ConcurrentHashMap<String, DeviceEndpoint>();

    /**
     * Static, so it is shared by all instances and overwritten by every resolve and by the
     * property address.
     */
    public static TcpEndpoint lastEndpoint;

    public NsdDiscoveryProvider(Context context, String serviceType) {
        this.serviceType = serviceType;
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    private TcpEndpoint toEndpoint(NsdServiceInfo info) {
        // The service type becomes the URI path and the service name becomes the fragment, so the
        // name is the label shown for the device.
        lastEndpoint = new TcpEndpoint(info.getHost(), info.getPort(), info.getServiceType(), info.getServiceName());
        return lastEndpoint;
    }

    private void resolve(NsdServiceInfo info, final ResolveCallback callback) {
        // Waits for the outcome, since NsdManager rejects a resolve while another is running.
        final CountDownLatch done = new CountDownLatch(1);
        // The wrapper counts the latch down in finally, so the waiting thread is released even if
        // the callback throws.
        nsdManager.resolveService(info, new ResolveAdapter(new ResolveCallback() {
            public void onResolved(DeviceEndpoint endpoint) {
                try { callback.onResolved(endpoint); } finally { done.countDown(); }
            }

            public void onFailed(DeviceEndpoint endpoint, int errorCode) {
                try { callback.onFailed(endpoint, errorCode); } finally { done.countDown(); }
            }
        }));
        try {
            // Blocks the executor thread until either callback runs, and later queued resolves
            // wait behind it.
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns without waiting any longer.
            Thread.currentThread().interrupt();
        }
    }

    public void discover(final Listener listener, Handler handler) {
        // Calling discover again stops the earlier NSD discovery first.
        if (discoveryListener != null) stop();
        discoveryListener = new NsdDiscoveryListener(listener);
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        // A TV that NSD does not find is given as host:port by the system property sony.tv.address.
        final String address = System.getProperty("sony.tv.address");
        if (address != null) {
            executor.submit(new Runnable() {
                public void run() {
                    lastEndpoint = (TcpEndpoint) DeviceEndpoint.fromUri(Uri.parse("tcp://" + address + "/" + serviceType + "#" + address));
                    listener.onDeviceFound(lastEndpoint);
                }
            });
        }
    }

    public void stop() {
        // Does nothing when no discovery is running.
        if (discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
    }

    private class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
        private final Listener listener;

        private NsdDiscoveryListener(Listener listener) {
            this.listener = listener;
        }

        /**
         * Start and stop notices go straight to the listener, without the executor.
         */
        public void onDiscoveryStarted(String serviceType) {
            listener.onStarted();
        }

        public void onDiscoveryStopped(String serviceType) {
            listener.onStopped();
        }

        public void onServiceFound(final NsdServiceInfo serviceInfo) {
            // A lost service is resolved again to build its endpoint; if that resolve fails, the
            // endpoint found earlier is reported as lost.
            executor.submit(new Runnable() {
                public void run() {
                    resolve(serviceInfo, new ResolveCallback() {
                        public void onResolved(DeviceEndpoint endpoint) {
                            // Stored before it is reported, so a later lost event can fall back to
                            // it if that resolve fails.
                            foundEndpoints.put(serviceInfo.getServiceName(), endpoint);
                            listener.onDeviceFound(endpoint);
                        }

                        // A failed resolve for a found service reports nothing.
                        public void onFailed(DeviceEndpoint endpoint, int errorCode) { }
                    });
                }
            });
        }

        public void onServiceLost(final NsdServiceInfo serviceInfo) {
            executor.submit(new Runnable() {
                public void run() {
                    resolve(serviceInfo, new ResolveCallback() {
                        public void onResolved(DeviceEndpoint endpoint) {
                            // On success the endpoint rebuilt from the resolved info is reported
                            // as lost.
                            listener.onDeviceLost(endpoint);
                        }

                        public void onFailed(DeviceEndpoint endpoint, int errorCode) {
                            // A failed resolve supplies a null endpoint, so the one stored when
                            // the service was found is used instead. Nothing is reported if that
                            // name was never resolved.
                            DeviceEndpoint known = foundEndpoints.remove(serviceInfo.getServiceName());
                            if (known != null) listener.onDeviceLost(known);
                        }
                    });
                }
            });
        }

        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            listener.onError(errorCode);
        }

        /**
         * Failures to stop discovery are not passed on.
         */
        public void onStopDiscoveryFailed(String serviceType, int errorCode) { }
    }

    private interface ResolveCallback {
        void onResolved(DeviceEndpoint endpoint);

        void onFailed(DeviceEndpoint endpoint, int errorCode);
    }

    private class ResolveAdapter implements NsdManager.ResolveListener {
        private final ResolveCallback callback;

        private ResolveAdapter(ResolveCallback callback) {
            this.callback = callback;
        }

        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            // No endpoint can be built from a failed resolve, so the callback always gets null.
            callback.onFailed(null, errorCode);
        }

        public void onServiceResolved(NsdServiceInfo serviceInfo) {
            // The callback runs before the logging, and it is what releases the latch in resolve.
            callback.onResolved(toEndpoint(serviceInfo));

            Log.d("IP",String.valueOf(serviceInfo.getHost().getHostAddress()));
            Log.d("Port",String.valueOf(serviceInfo.getPort()));
            Log.d("ServiceType",String.valueOf(serviceInfo.getServiceType()));
            Log.d("ServiceName",String.valueOf(serviceInfo.getServiceName()));
        }
    }
}
