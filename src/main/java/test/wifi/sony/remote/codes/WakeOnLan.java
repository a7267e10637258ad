package test.wifi.sony.remote.codes;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Wakes a TV by its MAC address with a magic packet: six 0xFF bytes, then the MAC sixteen times,
 * sent by UDP to port 9 of the broadcast address (system properties sony.wol.address and sony.wol.port
 * change them).
 */
public class WakeOnLan {

    public static void send(String macAddress) throws IOException {
        // Splits on ':' or '-'. Fewer than six groups throws ArrayIndexOutOfBoundsException,
        // groups past the sixth are ignored, and a non-hex group throws NumberFormatException.
        String[] parts = macAddress.split("[:-]");
        // 6 + 16 * 6 = 102 bytes.
        byte[] packet = new byte[6 + 16 * 6];
        for (int i = 0; i < 6; i++) {
            packet[i] = (byte) 0xff;
        }
        for (int i = 6; i < packet.length; i++) {
            // (i - 6) % 6 cycles through the six groups, so byte 6 + 6k + j holds group j.
            packet[i] = (byte) Integer.parseInt(parts[(i - 6) % 6], 16);
        }
        InetAddress address = InetAddress.getByName(System.getProperty("sony.wol.address", "255.255.255.255"));
        DatagramSocket socket = new DatagramSocket();
        try {
            socket.setBroadcast(true);
            socket.send(new DatagramPacket(packet, packet.length, address, Integer.getInteger("sony.wol.port", 9)));
        } finally {
            // Closed in finally, so a failed send still releases the socket.
            socket.close();
        }
    }
}
