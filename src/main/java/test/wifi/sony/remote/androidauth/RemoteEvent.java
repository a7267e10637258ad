package test.wifi.sony.remote.androidauth;

/**
 * An event the TV reports: whether it is awake (screen on and taking input).
 */
public class RemoteEvent {
    private final boolean active;

    /**
     * Built from the one boolean of an EVENT message.
     */
    public RemoteEvent(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
