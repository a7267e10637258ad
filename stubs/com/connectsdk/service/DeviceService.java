// Stand-in for the Connect SDK's DeviceService (com.connectsdk is not served on Maven Central): the protocol a device is reached by.
package com.connectsdk.service;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.Arrays;
import java.util.List;

public abstract class DeviceService {
    /** How a TV wants to be paired; null leaves it to the TV. */
    public enum PairingType {
    }

    private final List<String> capabilities;

    protected DeviceService(String... capabilities) {
        this.capabilities = Arrays.asList(capabilities);
    }

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    /** Checks that the TV answers; listener gets the outcome on the main thread. */
    public abstract void connect(ResponseListener<Object> listener);

    public abstract void closeLaunch(LaunchSession session, ResponseListener<Object> listener);
}
