// Stand-in for the Connect SDK's ConnectableDevice (com.connectsdk is not served on Maven Central): one TV found on the network.
package com.connectsdk.device;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

public class ConnectableDevice {
    private final String ipAddress;
    private final String friendlyName;
    private final DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<ConnectableDeviceListener>();

    public ConnectableDevice(String ipAddress, String friendlyName, DeviceService service) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.service = service;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** The picker lists devices by this text. */
    @Override
    public String toString() {
        return friendlyName + " (" + ipAddress + ")";
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** The TVs served here (Roku) take no pairing, so the type changes nothing. */
    public void setPairingType(DeviceService.PairingType pairingType) {
    }

    /** Asks the TV whether it answers; listeners hear onDeviceReady or onConnectionFailed. */
    public void connect() {
        service.connect(new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                for (ConnectableDeviceListener l : new ArrayList<ConnectableDeviceListener>(listeners)) l.onDeviceReady(ConnectableDevice.this);
            }

            @Override
            public void onError(ServiceCommandError error) {
                for (ConnectableDeviceListener l : new ArrayList<ConnectableDeviceListener>(listeners)) l.onConnectionFailed(ConnectableDevice.this, error);
            }
        });
    }

    public void disconnect() {
        // This stub only tells the listeners; the Connect SDK also disconnects each of the
        // device's services.
        for (ConnectableDeviceListener l : new ArrayList<ConnectableDeviceListener>(listeners)) l.onDeviceDisconnected(this);
    }

    /** The TVs served here (Roku) take no pairing key, so there is nothing to send. */
    public void sendPairingKey(String pairingKey) {
    }

    public boolean hasCapability(String capability) {
        return service.hasCapability(capability);
    }

    public boolean hasAnyCapability(String... capabilities) {
        for (String c : capabilities) if (service.hasCapability(c)) return true;
        return false;
    }

    /** The device's service if it offers that capability type, else null. */
    public <T> T getCapability(Class<T> capabilityClass) {
        return capabilityClass.isInstance(service) ? capabilityClass.cast(service) : null;
    }

    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        MediaPlayer player = getCapability(MediaPlayer.class);
        if (player == null) listener.onError(new ServiceCommandError("no media player on " + friendlyName));
        else player.displayImage(mediaInfo, listener);
    }

    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener listener) {
        MediaPlayer player = getCapability(MediaPlayer.class);
        if (player == null) listener.onError(new ServiceCommandError("no media player on " + friendlyName));
        else player.playMedia(mediaInfo, shouldLoop, listener);
    }
}
