/*
 * Base for discovery sources: discover starts reporting events through a Listener, stop ends them,
 * and onStart is an optional hook that does nothing by default. The package-private constructor
 * limits subclasses to this package.
 */
package test.wifi.sony.remote.discovery;

import android.os.Handler;

public abstract class DiscoveryProvider {

    DiscoveryProvider() {}

    public void onStart() {}

    public abstract void discover(Listener listener, Handler handler);

    public abstract void stop();

    public static abstract class Listener {
        public abstract void onStarted();
        public abstract void onError(int errorCode);
        public abstract void onDeviceFound(DeviceEndpoint endpoint);
        public abstract void onStopped();
        public abstract void onDeviceLost(DeviceEndpoint endpoint);
    }
}
