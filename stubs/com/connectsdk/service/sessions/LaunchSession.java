// Stand-in for the Connect SDK's LaunchSession (com.connectsdk is not served on Maven Central): an app or media the TV was told to start.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final DeviceService service;

    public LaunchSession(DeviceService service) {
        this.service = service;
    }

    /** Ends what was started; listener may be null. */
    public void close(ResponseListener<Object> listener) {
        service.closeLaunch(this, listener);
    }
}
