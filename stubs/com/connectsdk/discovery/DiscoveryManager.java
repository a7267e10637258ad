// Stand-in for the Connect SDK's DiscoveryManager (com.connectsdk is not served on Maven Central):
// finds Roku TVs by SSDP (M-SEARCH, ST roku:ecp) and reads each one's name from its description.
// Settings: connectsdk.ssdp.host (default the SSDP group 239.255.255.250) and connectsdk.ssdp.port (default 1900).
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoveryManager {
    public enum PairingLevel {
        ON
    }

    /** Told on the main thread of each device found. */
    public interface Listener {
        void onDeviceAdded(ConnectableDevice device);
    }

    static final int ROUNDS = 3;
    static final int ROUND_MILLIS = 1000;
    private static final Pattern LOCATION = Pattern.compile("(?im)^LOCATION:\\s*(\\S+)");
    private static final Pattern NAME = Pattern.compile("<friendlyName>([^<]*)</friendlyName>");
    private static DiscoveryManager instance;

    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<String, ConnectableDevice>();
    private final Set<String> seen = Collections.synchronizedSet(new HashSet<String>());
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager();
    }

    /**
     * Gives null before init, where the Connect SDK's DiscoveryManager throws an Error.
     */
    public static synchronized DiscoveryManager getInstance() {
        return instance;
    }

    /** The Roku TVs found here take no pairing, so the level changes nothing. */
    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    /** Devices found so far, by their description URL. Read on the main thread. */
    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return devices;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Sends M-SEARCH ROUNDS times, a round apart, and takes every answer in between. */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    search();
                } catch (Exception e) {
                    android.util.Log.w("DiscoveryManager", "SSDP search failed", e);
                }
            }
        }).start();
    }

    private void search() throws Exception {
        InetAddress group = InetAddress.getByName(System.getProperty("connectsdk.ssdp.host", "239.255.255.250"));
        int port = Integer.parseInt(System.getProperty("connectsdk.ssdp.port", "1900"));
        byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + group.getHostAddress() + ":" + port
                + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: roku:ecp\r\n\r\n").getBytes("US-ASCII");
        DatagramSocket socket = new DatagramSocket();
        try {
            socket.setSoTimeout(ROUND_MILLIS);
            for (int round = 0; round < ROUNDS; round++) {
                socket.send(new DatagramPacket(request, request.length, group, port));
                long end = System.currentTimeMillis() + ROUND_MILLIS;
                while (System.currentTimeMillis() < end) {
                    DatagramPacket answer = new DatagramPacket(new byte[2048], 2048);
                    try {
                        socket.receive(answer);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    String text = new String(answer.getData(), 0, answer.getLength(), "US-ASCII");
                    Matcher location = LOCATION.matcher(text);
                    if (text.toLowerCase().contains("roku:ecp") && location.find()) found(location.group(1));
                }
            }
        } finally {
            socket.close();
        }
    }

    /** Reads the TV's description at location for its name, then adds it once on the main thread. */
    private void found(final String location) {
        if (!seen.add(location)) return;
        String name, host;
        try {
            host = new URL(location).getHost();
            InputStream in = new URL(location).openStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            Matcher m = NAME.matcher(out.toString("UTF-8"));
            name = m.find() ? m.group(1).trim() : "Roku";
        } catch (Exception e) {
            android.util.Log.w("DiscoveryManager", "no description at " + location, e);
            seen.remove(location);
            return;
        }
        final ConnectableDevice device = new ConnectableDevice(host, name, new RokuService(location));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                devices.put(location, device);
                for (Listener l : new ArrayList<Listener>(listeners)) l.onDeviceAdded(device);
            }
        });
    }
}
