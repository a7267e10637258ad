// Stand-in for a Roku TV (a device): answers Roku's External Control Protocol over HTTP and SSDP M-SEARCH
// (ST roku:ecp) on this machine, from a few apps and channels it holds, and keeps what it was asked.
// Settings: roku.standin.host (default 127.0.0.1), roku.standin.port (HTTP, default 8060),
// roku.standin.ssdp.port (SSDP answers, default 1900).
package com.lanmero.remote.control.wifiremote.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import fi.iki.elonen.NanoHTTPD;

public class StandInRokuTv extends NanoHTTPD {
    public static final String HOME = "Roku";
    public final String name = "Stand-in Roku TV";
    /** App id to name, and channel number to name, as the TV holds them. */
    public final Map<String, String> apps = new LinkedHashMap<String, String>();
    public final Map<String, String> channels = new LinkedHashMap<String, String>();
    /** What the TV was asked: channels tuned, "t url" played. */
    public final List<String> tuned = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> played = Collections.synchronizedList(new ArrayList<String>());
    /** App launches and key presses in the order the TV carried them out, e.g. "launch/12", "keypress/Home". */
    public final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
    /** The bytes of the last media the player fetched. */
    public volatile byte[] lastFetched;
    private volatile String activeApp;
    private volatile String activeChannel;
    private final String host;
    private DatagramSocket ssdp;

    public StandInRokuTv() {
        super(System.getProperty("roku.standin.host", "127.0.0.1"), Integer.getInteger("roku.standin.port", 8060));
        host = System.getProperty("roku.standin.host", "127.0.0.1");
        apps.put("12", "Netflix");
        apps.put("837", "YouTube");
        apps.put("2213", "Roku Media Player");
        channels.put("2.1", "Two News");
        channels.put("4.1", "Four Sports");
        channels.put("4.2", "Four Weather");
        channels.put("7.1", "Seven Movies");
        activeChannel = "2.1";
    }

    /** Starts the HTTP side and the SSDP answerer. */
    @Override
    public void start() throws IOException {
        super.start();
        // A plain unicast socket on host and port that joins no multicast group, so unlike a Roku
        // it hears only M-SEARCH datagrams sent straight to this address, not those sent to the
        // SSDP group 239.255.255.250.
        ssdp = new DatagramSocket(new InetSocketAddress(host, Integer.getInteger("roku.standin.ssdp.port", 1900)));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                answerSearches();
            }
        });
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void stop() {
        super.stop();
        if (ssdp != null) ssdp.close();
    }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ssdp.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), "US-ASCII");
                if (!text.startsWith("M-SEARCH") || !(text.contains("roku:ecp") || text.contains("ssdp:all"))) continue;
                byte[] answer = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:STANDIN0001\r\nLOCATION: http://" + host + ":" + getListeningPort() + "/\r\n\r\n")
                        .getBytes("US-ASCII");
                ssdp.send(new DatagramPacket(answer, answer.length, p.getSocketAddress()));
            } catch (IOException e) {
                // closed by stop(), or one bad packet
            }
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Response xml(String body) {
        return newFixedLengthResponse(Response.Status.OK, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + body);
    }

    private String channelXml(String number) {
        return "<channel><number>" + esc(number) + "</number><name>" + esc(channels.get(number))
                + "</name><type>air-digital</type><user-hidden>false</user-hidden></channel>";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        boolean post = session.getMethod() == Method.POST;
        Map<String, List<String>> params = session.getParameters();
        if (!post && uri.equals("/")) {
            // A Roku's description also names its model, serial number and services; this one
            // carries only device type, friendly name and maker.
            return xml("<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device><deviceType>urn:roku-com:device:player:1-0</deviceType>"
                    + "<friendlyName>" + esc(name) + "</friendlyName><manufacturer>Roku</manufacturer></device></root>");
        }
        if (!post && uri.equals("/query/device-info")) {
            // Two fields only, where a Roku's device-info also reports model, serial number,
            // software version, network details and many more.
            return xml("<device-info><friendly-device-name>" + esc(name) + "</friendly-device-name><is-tv>true</is-tv></device-info>");
        }
        if (!post && uri.equals("/query/apps")) {
            StringBuilder sb = new StringBuilder("<apps>");
            for (Map.Entry<String, String> app : apps.entrySet()) {
                sb.append("<app id=\"").append(esc(app.getKey())).append("\" type=\"appl\" version=\"1.0.0\">").append(esc(app.getValue())).append("</app>");
            }
            return xml(sb.append("</apps>").toString());
        }
        if (!post && uri.equals("/query/active-app")) {
            String id = activeApp;
            return xml("<active-app>" + (id == null ? "<app>" + HOME + "</app>"
                    : "<app id=\"" + esc(id) + "\" type=\"appl\" version=\"1.0.0\">" + esc(id.equals("tvinput.dtv") ? "Antenna TV" : apps.get(id)) + "</app>") + "</active-app>");
        }
        if (!post && uri.equals("/query/tv-channels")) {
            StringBuilder sb = new StringBuilder("<tv-channels>");
            for (String number : channels.keySet()) sb.append(channelXml(number));
            return xml(sb.append("</tv-channels>").toString());
        }
        if (!post && uri.equals("/query/tv-active-channel")) {
            return xml("<tv-channel>" + channelXml(activeChannel) + "</tv-channel>");
        }
        if (post && uri.equals("/launch/tvinput.dtv")) {
            String ch = first(params, "ch");
            if (ch == null || !channels.containsKey(ch)) return notFound();
            activeApp = "tvinput.dtv";
            activeChannel = ch;
            tuned.add(ch);
            return ok();
        }
        if (post && uri.startsWith("/launch/")) {
            String id = uri.substring("/launch/".length());
            if (!apps.containsKey(id)) return notFound();
            activeApp = id;
            commands.add(uri.substring(1));
            return ok();
        }
        if (post && uri.equals("/input/15985")) {
            String type = first(params, "t");
            String url = first(params, "u");
            if (type == null || url == null) return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "t and u wanted");
            try {
                lastFetched = fetch(url);
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "cannot fetch " + url);
            }
            played.add(type + " " + url);
            return ok();
        }
        if (post && uri.startsWith("/keypress/")) {
            String key = uri.substring("/keypress/".length());
            if (key.equals("Home")) {
                LockSupport.parkNanos(300000000L); // going Home takes the TV a moment
                activeApp = null;
            }
            commands.add(uri.substring(1));
            return ok();
        }
        return notFound();
    }

    /** The player takes the media from where the phone serves it, as a TV does. */
    private static byte[] fetch(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Response ok() {
        return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "");
    }

    private static Response notFound() {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
    }
}
