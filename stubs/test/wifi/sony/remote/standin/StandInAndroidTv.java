// Stand-in for an Android TV's remote service (a device), as the Sony remote's ClientListenerService reaches it
// through RemotrisClient: one TCP socket on 127.0.0.1. It pairs a new client by a PIN it shows (getShownPin) with
// PairingProto's messages, knows the client from then on, and takes the remote messages: keys, text edits into
// its own text field, voice. It keeps what it received and can ask the client for the keyboard (showKeyboard).
// Settings: androidtv.port (its port; 0 or unset picks a free one).
package test.wifi.sony.remote.standin;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.google.b.c;
import com.google.pairing.protocol.PairingProto;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import test.wifi.sony.remote.androidauth.ServiceUuid;
import test.wifi.sony.remote.callback.RemotrisClient;

public class StandInAndroidTv {
    private final ServerSocket server;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> pairedClients = Collections.synchronizedSet(new HashSet<String>());
    /** Key events received, each as {keyCode, KeyEvent action}, in order. */
    public final List<int[]> receivedKeys = Collections.synchronizedList(new ArrayList<int[]>());
    /** Its focused text field, the selection in it and the composing region (-1 when none). */
    private final StringBuilder text = new StringBuilder();
    private int selectionStart, selectionEnd, composingStart = -1, composingEnd = -1;
    private volatile int voiceBytes;
    private volatile String shownPin;
    private volatile DataOutputStream client;
    private volatile Socket socket;

    public StandInAndroidTv() throws IOException {
        // Plain TCP on loopback, whereas an Android TV's remote and pairing services speak over
        // TLS with client certificates and know a paired client by its certificate, not, as
        // pairedClients does here, by the name it sends.
        server = new ServerSocket(Integer.getInteger("androidtv.port", 0), 1, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        socket = server.accept();
                        try {
                            serve(socket);
                        } catch (IOException ignored) {
                            // the client went away
                        } finally {
                            client = null;
                            socket.close();
                        }
                    } catch (IOException ignored) {
                        // closed
                    }
                }
            }
        }, "StandInAndroidTv");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The PIN on its screen while a new client waits to pair, else null. */
    public String getShownPin() {
        return shownPin;
    }

    public synchronized String getText() {
        return text.toString();
    }

    public int getVoiceBytes() {
        return voiceBytes;
    }

    public void stop() throws IOException {
        server.close();
        if (socket != null) {
            socket.close();
        }
    }

    /** Its text field takes focus: the connected client is asked to show its keyboard. */
    public synchronized void showKeyboard(String hint) throws IOException {
        DataOutputStream out = client;
        out.writeByte(RemotrisClient.SHOW_IME);
        out.writeInt(InputType.TYPE_CLASS_TEXT);
        out.writeInt(EditorInfo.IME_ACTION_SEARCH);
        out.writeUTF(hint);
        writeText(out);
    }

    private void writeText(DataOutputStream out) throws IOException {
        out.writeUTF(text.toString());
        out.writeInt(selectionStart);
        out.writeInt(selectionEnd);
        out.flush();
    }

    private static void sendEnvelope(DataOutputStream out, PairingProto.Envelope.Status status,
                                     PairingProto.Envelope.MessageType type, c payload) throws IOException {
        byte[] bytes = PairingProto.Envelope.newBuilder().setProtocolVersion(1).setStatus(status).setType(type)
                .setPayload(payload).build().toByteArray();
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    private static PairingProto.Envelope readEnvelope(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return PairingProto.Envelope.parseFrom(bytes);
    }

    private void serve(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        PairingProto.Envelope request = readEnvelope(in);
        PairingProto.ServiceInfo service = PairingProto.ServiceInfo.parseFrom(request.getPayload());
        if (request.getType() != PairingProto.Envelope.MessageType.MESSAGE_TYPE_PAIRING_REQUEST
                || !ServiceUuid.serviceUuid.toString().equals(service.getServiceName())) {
            sendEnvelope(out, PairingProto.Envelope.Status.STATUS_ERROR,
                    PairingProto.Envelope.MessageType.MESSAGE_TYPE_PAIRING_REQUEST_ACK, c.a);
            return;
        }
        if (pairedClients.contains(service.getClientName())) {
            sendEnvelope(out, PairingProto.Envelope.Status.STATUS_OK,
                    PairingProto.Envelope.MessageType.MESSAGE_TYPE_PAIRING_REQUEST_ACK,
                    PairingProto.ServerInfo.newBuilder().setServerName("Stand-in Android TV").build().toByteString());
        } else {
            pair(in, out, service.getClientName());
        }
        synchronized (this) {
            client = out;
            out.writeByte(RemotrisClient.EVENT);
            out.writeBoolean(true);
            out.flush();
        }
        int type;
        while ((type = in.read()) >= 0) {
            onRemoteMessage(in, out, type);
        }
    }

    private void pair(DataInputStream in, DataOutputStream out, String clientName) throws IOException {
        // Four decimal digits, whereas an Android TV shows a hexadecimal pairing code.
        shownPin = String.format("%04d", random.nextInt(10000));
        PairingProto.Options.Encoding numeric = PairingProto.Options.Encoding.newBuilder()
                .setType(PairingProto.Options.Encoding.EncodingType.ENCODING_TYPE_NUMERIC).setSymbolLength(4).build();
        sendEnvelope(out, PairingProto.Envelope.Status.STATUS_OK, PairingProto.Envelope.MessageType.MESSAGE_TYPE_OPTIONS,
                PairingProto.Options.newBuilder().addInputEncodings(numeric)
                        .setPreferredRole(PairingProto.Options.RoleType.ROLE_TYPE_INPUT).build().toByteString());
        while (true) {
            PairingProto.Envelope envelope = readEnvelope(in);
            switch (envelope.getType()) {
                case MESSAGE_TYPE_CONFIGURATION:
                    PairingProto.ClientInfo config = PairingProto.ClientInfo.parseFrom(envelope.getPayload());
                    boolean known = config.getEncoding().getType() == numeric.getType();
                    sendEnvelope(out, known ? PairingProto.Envelope.Status.STATUS_OK : PairingProto.Envelope.Status.STATUS_BAD_CONFIGURATION,
                            PairingProto.Envelope.MessageType.MESSAGE_TYPE_CONFIGURATION_ACK,
                            PairingProto.EmptyMessage.newBuilder().build().toByteString());
                    break;
                case MESSAGE_TYPE_SECRET:
                    c secret = PairingProto.Secret.parseFrom(envelope.getPayload()).getSecret();
                    // The secret is compared as the plain PIN text; in the real pairing protocol
                    // it is a hash over both sides' certificates and the code, so the PIN itself
                    // never crosses the wire.
                    if (!secret.toStringUtf8().equals(shownPin)) {
                        shownPin = null;
                        sendEnvelope(out, PairingProto.Envelope.Status.STATUS_BAD_SECRET,
                                PairingProto.Envelope.MessageType.MESSAGE_TYPE_SECRET_ACK, c.a);
                        throw new IOException("Wrong PIN");
                    }
                    shownPin = null;
                    pairedClients.add(clientName);
                    sendEnvelope(out, PairingProto.Envelope.Status.STATUS_OK, PairingProto.Envelope.MessageType.MESSAGE_TYPE_SECRET_ACK,
                            PairingProto.SecretAck.newBuilder().setSecret(secret).build().toByteString());
                    return;
                default:
                    throw new IOException("Unexpected pairing message " + envelope.getType());
            }
        }
    }

    private synchronized void onRemoteMessage(DataInputStream in, DataOutputStream out, int type) throws IOException {
        switch (type) {
            case RemotrisClient.KEY:
                receivedKeys.add(new int[] { in.readInt(), in.readInt() });
                return;
            case RemotrisClient.COMMIT_TEXT:
                replaceComposing(in.readUTF());
                in.readInt();
                composingStart = composingEnd = -1;
                break;
            case RemotrisClient.COMMIT_COMPLETION:
                in.readInt();
                replaceComposing(in.readUTF());
                composingStart = composingEnd = -1;
                break;
            case RemotrisClient.SET_COMPOSING_TEXT:
                String composing = in.readUTF();
                in.readInt();
                replaceComposing(composing);
                composingStart = selectionStart - composing.length();
                composingEnd = selectionStart;
                break;
            case RemotrisClient.SET_COMPOSING_REGION:
                composingStart = Math.min(in.readInt(), text.length());
                composingEnd = Math.min(in.readInt(), text.length());
                break;
            case RemotrisClient.FINISH_COMPOSING_TEXT:
                composingStart = composingEnd = -1;
                break;
            case RemotrisClient.DELETE_SURROUNDING_TEXT:
                int before = in.readInt();
                int after = in.readInt();
                text.delete(selectionEnd, Math.min(text.length(), selectionEnd + after));
                int start = Math.max(0, selectionStart - before);
                text.delete(start, selectionStart);
                selectionEnd -= selectionStart - start;
                selectionStart = start;
                composingStart = composingEnd = -1;
                break;
            case RemotrisClient.SET_SELECTION:
                selectionStart = Math.min(in.readInt(), text.length());
                selectionEnd = Math.min(in.readInt(), text.length());
                break;
            case RemotrisClient.PERFORM_EDITOR_ACTION:
            case RemotrisClient.REQUEST_CURSOR_UPDATES:
                in.readInt();
                break;
            case RemotrisClient.BEGIN_BATCH_EDIT:
            case RemotrisClient.END_BATCH_EDIT:
            case RemotrisClient.VOICE_END:
                return;
            case RemotrisClient.VOICE_BEGIN:
                in.readInt();
                return;
            case RemotrisClient.VOICE_DATA:
                byte[] samples = new byte[in.readInt()];
                in.readFully(samples);
                voiceBytes += samples.length;
                return;
            default:
                throw new IOException("Unknown message type " + type);
        }
        // The client keeps the field's text to answer its keyboard's questions.
        out.writeByte(RemotrisClient.TEXT);
        writeText(out);
    }

    /** Puts the text in place of the composing region, or else of the selection; the cursor follows it. */
    private void replaceComposing(String newText) {
        int start = composingStart >= 0 ? composingStart : selectionStart;
        int end = composingStart >= 0 ? composingEnd : selectionEnd;
        text.replace(Math.min(start, end), Math.max(start, end), newText);
        selectionStart = selectionEnd = Math.min(start, end) + newText.length();
    }
}
