// Stand-in for a Sony Bravia TV (a device): answers its REST API over HTTP on this machine, as the Sony remote
// calls it: /sony/accessControl (actRegister: shows a PIN, checks it from Basic auth, sets the auth cookie),
// /sony/system (getSystemSupportedFunction: its MAC for Wake-on-LAN), /sony/ircc (X_SendIRCC SOAP, only with
// the cookie) and /sony/appControl (getApplicationList, setActiveApp, only with the cookie).
// Settings: sony.tv.http.port (HTTP port; 0 or unset picks a free one), bound to 127.0.0.1.
package test.wifi.sony.remote.standin;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;

public class StandInSonyTv extends NanoHTTPD {
    private static final Pattern IRCC_CODE = Pattern.compile("<IRCCCode>([^<]*)</IRCCCode>");
    private final SecureRandom random = new SecureRandom();
    /** Its MAC, as getSystemSupportedFunction reports it for Wake-on-LAN. */
    public final String macAddress;
    /** App title to app URI, as getApplicationList lists them. */
    public final Map<String, String> apps = new LinkedHashMap<String, String>();
    /** IRCC codes received with a valid cookie, in order. */
    public final List<String> receivedCodes = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> registeredClients = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> cookies = Collections.synchronizedSet(new HashSet<String>());
    private volatile String shownPin;
    private volatile String activeApp;

    public StandInSonyTv() {
        super("127.0.0.1", Integer.getInteger("sony.tv.http.port", 0));
        // A random locally administered MAC (first octet 02), new on each run, whereas a real
        // Bravia reports its own fixed hardware address.
        macAddress = String.format("02:%02X:%02X:%02X:%02X:%02X", random.nextInt(256), random.nextInt(256),
                random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /** The PIN on the TV's screen while a new client waits to pair, else null. */
    public String getShownPin() {
        return shownPin;
    }

    public String getActiveApp() {
        return activeApp;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<String, String>();
        try {
            session.parseBody(files);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
        String body = files.get("postData");
        String uri = session.getUri();
        try {
            if ("/sony/ircc".equals(uri)) {
                return ircc(session, body);
            }
            JSONObject request = new JSONObject(body);
            String method = request.getString("method");
            int id = request.optInt("id");
            if ("/sony/accessControl".equals(uri) && "actRegister".equals(method)) {
                return actRegister(session, request.getJSONArray("params").getJSONObject(0).getString("clientid"), id);
            } else if ("/sony/system".equals(uri) && "getSystemSupportedFunction".equals(method)) {
                JSONObject wol = new JSONObject().put("option", "WOL").put("value", macAddress);
                return result(new JSONArray().put(new JSONArray().put(wol)), id);
            } else if ("/sony/appControl".equals(uri)) {
                // The same cookie-only check as IRCC, so a pre-shared-key header is not honoured
                // here either.
                if (!hasCookie(session)) {
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden");
                }
                if ("getApplicationList".equals(method)) {
                    JSONArray list = new JSONArray();
                    for (Map.Entry<String, String> app : apps.entrySet()) {
                        list.put(new JSONObject().put("title", app.getKey()).put("uri", app.getValue()).put("icon", ""));
                    }
                    return result(new JSONArray().put(list), id);
                } else if ("setActiveApp".equals(method)) {
                    String appUri = request.getJSONArray("params").getJSONObject(0).getString("uri");
                    if (!apps.containsValue(appUri)) {
                        return error(7, "Illegal Argument", id);
                    }
                    activeApp = appUri;
                    return result(new JSONArray(), id);
                }
            }
            return error(12, "No Such Method", id);
        } catch (JSONException | NullPointerException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "Bad request");
        }
    }

    /**
     * A new client asking with an empty PIN makes the TV show one; the same client asking with that PIN
     * is registered. A registered client gets a fresh cookie without a PIN. Anything else is refused.
     */
    private Response actRegister(IHTTPSession session, String clientId, int id) throws JSONException {
        String pin = basicPassword(session.getHeaders().get("authorization"));
        boolean paired = registeredClients.contains(clientId) && (pin == null || pin.isEmpty());
        if (!paired && pin != null && !pin.isEmpty() && pin.equals(shownPin)) {
            registeredClients.add(clientId);
            shownPin = null;
            paired = true;
        }
        if (paired) {
            String cookie = "auth=" + Long.toHexString(random.nextLong());
            cookies.add(cookie);
            Response response = result(new JSONArray(), id);
            response.addHeader("Set-Cookie", cookie + "; Path=/sony/; Max-Age=1209600");
            return response;
        }
        if (pin == null || pin.isEmpty()) {
            shownPin = String.format("%04d", random.nextInt(10000));
            System.out.println("Sony TV stand-in shows PIN " + shownPin + " for " + clientId);
        }
        return newFixedLengthResponse(Response.Status.UNAUTHORIZED, "application/json",
                new JSONObject().put("error", new JSONArray().put(401).put("Unauthorized")).put("id", id).toString());
    }

    private Response ircc(IHTTPSession session, String body) {
        // Only the auth cookie opens IRCC here; a Bravia set to pre-shared-key authentication also
        // accepts an X-Auth-PSK header, which this ignores.
        if (!hasCookie(session)) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden");
        }
        Matcher code = IRCC_CODE.matcher(body != null ? body : "");
        if (!code.find()) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/xml", "<s:Fault/>");
        }
        receivedCodes.add(code.group(1));
        return newFixedLengthResponse(Response.Status.OK, "text/xml; charset=utf-8",
                "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                        + "<u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"/></s:Body></s:Envelope>");
    }

    private boolean hasCookie(IHTTPSession session) {
        String header = session.getHeaders().get("cookie");
        if (header != null) {
            for (String cookie : header.split(";")) {
                if (cookies.contains(cookie.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String basicPassword(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.decode(authorization.substring(6), Base64.DEFAULT));
        int colon = credentials.indexOf(':');
        return colon >= 0 ? credentials.substring(colon + 1) : null;
    }

    private Response result(JSONArray result, int id) throws JSONException {
        return newFixedLengthResponse(Response.Status.OK, "application/json",
                new JSONObject().put("result", result).put("id", id).toString());
    }

    private Response error(int code, String message, int id) throws JSONException {
        return newFixedLengthResponse(Response.Status.OK, "application/json",
                new JSONObject().put("error", new JSONArray().put(code).put(message)).put("id", id).toString());
    }
}
