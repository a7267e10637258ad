package test.wifi.sony.remote.callback;

import android.text.InputType;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.google.b.c;
import com.google.pairing.protocol.PairingProto;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import test.wifi.sony.remote.androidauth.ClientListenerService;
import test.wifi.sony.remote.androidauth.RemoteEvent;
import test.wifi.sony.remote.androidauth.ServiceUuid;

/**
 * Connection to an Android TV's remote service, on one socket in two phases.
 * Pairing: PairingProto envelopes, each sent as a 4-byte length and its bytes. The client sends
 * PAIRING_REQUEST (ServiceInfo: ServiceUuid, client name); the TV answers PAIRING_REQUEST_ACK
 * when it knows the client, else OPTIONS (the PIN's encoding, shown on the TV). The PIN then goes
 * as CONFIGURATION (ClientInfo), CONFIGURATION_ACK, SECRET (the PIN's characters), SECRET_ACK; any
 * other status than STATUS_OK (STATUS_BAD_SECRET for a wrong PIN) fails the connection.
 * Remote: each message is a type byte and its fields (java.io.DataOutput: int, UTF string,
 * byte[] as int length and bytes), as listed below. Everything is reported to the listener from
 * the connection's own thread.
 */
public class RemotrisClient {

    /** A message from the TV that this client cannot follow. */
    public static class ClientException extends Exception {
        public ClientException(String message) {
            super(message);
        }
    }

    // Client to TV.
    public static final int KEY = 1;                     // int keyCode, int KeyEvent action
    public static final int COMMIT_TEXT = 2;             // text, int newCursorPosition
    public static final int SET_COMPOSING_TEXT = 3;      // text, int newCursorPosition
    public static final int SET_COMPOSING_REGION = 4;    // int start, int end
    public static final int DELETE_SURROUNDING_TEXT = 5; // int beforeLength, int afterLength
    public static final int FINISH_COMPOSING_TEXT = 6;
    public static final int BEGIN_BATCH_EDIT = 7;
    public static final int END_BATCH_EDIT = 8;
    public static final int SET_SELECTION = 9;           // int start, int end
    public static final int PERFORM_EDITOR_ACTION = 10;  // int editorAction
    public static final int COMMIT_COMPLETION = 11;      // int position, text
    public static final int REQUEST_CURSOR_UPDATES = 12; // int mode; the TV answers with TEXT
    public static final int VOICE_BEGIN = 13;            // int sample rate (16-bit mono PCM)
    public static final int VOICE_DATA = 14;             // byte[] samples
    public static final int VOICE_END = 15;

    // TV to client.
    public static final int SHOW_IME = 64;    // int inputType, int imeOptions, hint, then as TEXT
    public static final int HIDE_IME = 65;
    public static final int TEXT = 66;        // text, int selectionStart, int selectionEnd
    public static final int COMPLETIONS = 67; // int count, then each: int id, int position, text
    public static final int EVENT = 68;       // boolean: the TV is awake

    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final String host;
    private final int port;
    private final String clientName;
    private final ClientListenerService.Listener listener;
    /**
     * One thread runs all writes in order. shutdownNow in disconnect drops any writes still
     * queued.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    /**
     * These fields are written on the connection thread and read from other threads, hence
     * volatile.
     */
    private volatile ClientListenerService.ConnectionState state = ClientListenerService.ConnectionState.NO_CONNECTION;
    private volatile boolean closed;
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private volatile PairingProto.Options.Encoding encoding;
    private volatile String pin;
    private volatile ExtractedText text;

    public RemotrisClient(String host, int port, String clientName, ClientListenerService.Listener listener) {
        this.host = host;
        this.port = port;
        this.clientName = clientName;
        this.listener = listener;
    }

    public ClientListenerService.ConnectionState getState() {
        return state;
    }

    /** The TV's text field as last reported, or null. */
    public ExtractedText getText() {
        return text;
    }

    public void connect() {
        state = ClientListenerService.ConnectionState.CONNECTING;
        listener.onConnecting(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                runConnection();
            }
        }, "RemotrisClient").start();
    }

    /** Sends the PIN shown on the TV, after onPairingRequired. */
    public void submitPin(String pin) {
        // The PIN is kept because SECRET goes out only when CONFIGURATION_ACK arrives. Valid only
        // after OPTIONS has set encoding.
        this.pin = pin;
        sendPairing(PairingProto.Envelope.MessageType.MESSAGE_TYPE_CONFIGURATION, PairingProto.ClientInfo.newBuilder()
                .setEncoding(encoding).setClientRole(PairingProto.Options.RoleType.ROLE_TYPE_INPUT).build().toByteString());
    }

    /** Closes the connection; no listener call follows. */
    public void disconnect() {
        // closed is set before the socket closes. The reading thread fails on that close and then
        // returns without any listener call.
        closed = true;
        state = ClientListenerService.ConnectionState.NO_CONNECTION;
        sender.shutdownNow();
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** Sends a remote message once connected; fields are Integer, Boolean, byte[] or text. */
    public void send(int type, Object... fields) {
        // Before pairing ends, remote messages are dropped silently. Pairing envelopes go through
        // sendPairing, which skips this check.
        if (state != ClientListenerService.ConnectionState.CONNECTED) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream message = new DataOutputStream(bytes);
        try {
            // Example: send(SET_SELECTION, 2, 5) writes 9 bytes: 09, 00 00 00 02, 00 00 00 05.
            message.writeByte(type);
            for (Object field : fields) {
                if (field instanceof Integer) {
                    message.writeInt((Integer) field);
                } else if (field instanceof Boolean) {
                    message.writeBoolean((Boolean) field);
                } else if (field instanceof byte[]) {
                    message.writeInt(((byte[]) field).length);
                    message.write((byte[]) field);
                } else {
                    // Any other field, null included, goes as writeUTF(String.valueOf(field)), so
                    // null is sent as "null". Text over 65535 encoded bytes makes writeUTF throw,
                    // and that surfaces as IllegalStateException.
                    message.writeUTF(String.valueOf(field));
                }
            }
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        write(bytes.toByteArray());
    }

    private void sendPairing(PairingProto.Envelope.MessageType type, c payload) {
        byte[] envelope = PairingProto.Envelope.newBuilder().setProtocolVersion(1)
                .setStatus(PairingProto.Envelope.Status.STATUS_OK).setType(type).setPayload(payload).build().toByteArray();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // Big-endian length prefix: a 20-byte envelope goes as 00 00 00 14 and then its 20
            // bytes.
            new DataOutputStream(bytes).writeInt(envelope.length);
            bytes.write(envelope);
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        write(bytes.toByteArray());
    }

    // All writes go through one thread, in the order they were asked for.
    private void write(final byte[] bytes) {
        // Once disconnect has run, nothing is queued on the shut-down executor.
        if (closed) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // out is set in runConnection before the first sendPairing queues anything.
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    // A failed write is only reported; the state is left unchanged.
                    listener.onError(RemotrisClient.this, e);
                }
            }
        });
    }

    private void runConnection() {
        // The last envelope's status code, passed to onConnectionFailed. It stays 0 when the
        // connection fails before any envelope arrives.
        int status = 0;
        try {
            Socket s = new Socket();
            socket = s;
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            out = new DataOutputStream(s.getOutputStream());
            sendPairing(PairingProto.Envelope.MessageType.MESSAGE_TYPE_PAIRING_REQUEST, PairingProto.ServiceInfo.newBuilder()
                    .setServiceName(ServiceUuid.serviceUuid.toString()).setClientName(clientName).build().toByteString());
            // Envelopes are read until PAIRING_REQUEST_ACK or SECRET_ACK sets CONNECTED.
            while (state != ClientListenerService.ConnectionState.CONNECTED) {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                PairingProto.Envelope envelope = PairingProto.Envelope.parseFrom(bytes);
                status = envelope.getStatus().a();
                onPairingMessage(envelope);
            }
            int type;
            // read() gives -1 at end of stream, once the TV has closed its side.
            while ((type = in.read()) >= 0) {
                onRemoteMessage(in, type);
            }
            // The TV closed the connection.
            if (!closed) {
                // disconnect runs first, so the listener already sees NO_CONNECTION and later
                // writes are dropped.
                disconnect();
                listener.onDisconnected(this);
                listener.onStateChanged(this);
            }
        } catch (IOException | ClientException e) {
            if (closed) {
                return;
            }
            // Captured before disconnect resets the state.
            boolean wasConnected = state == ClientListenerService.ConnectionState.CONNECTED;
            disconnect();
            listener.onError(this, e);
            if (wasConnected) {
                listener.onConnectionLost(this);
            } else {
                // The TV could not be reached or refused the client.
                state = ClientListenerService.ConnectionState.DISCONNECTED;
                listener.onConnectionFailed(this, status);
            }
            listener.onStateChanged(this);
        }
    }

    private void onPairingMessage(PairingProto.Envelope envelope) throws IOException, ClientException {
        // Any status other than STATUS_OK, such as STATUS_BAD_SECRET, ends the connection.
        if (envelope.getStatus() != PairingProto.Envelope.Status.STATUS_OK) {
            throw new ClientException("Pairing refused: " + envelope.getStatus());
        }
        switch (envelope.getType()) {
            case MESSAGE_TYPE_OPTIONS:
                // The first encoding the TV offers is the one used.
                encoding = PairingProto.Options.parseFrom(envelope.getPayload()).getInputEncodingsList().get(0);
                listener.onPairingRequired(this);
                break;
            case MESSAGE_TYPE_CONFIGURATION_ACK:
                sendPairing(PairingProto.Envelope.MessageType.MESSAGE_TYPE_SECRET,
                        PairingProto.Secret.newBuilder().setSecret(c.copyFromUtf8(pin)).build().toByteString());
                break;
            case MESSAGE_TYPE_PAIRING_REQUEST_ACK:
            // A client the TV already knows gets PAIRING_REQUEST_ACK and skips the PIN.
            case MESSAGE_TYPE_SECRET_ACK:
                state = ClientListenerService.ConnectionState.CONNECTED;
                listener.onConnected(this);
                listener.onStateChanged(this);
                break;
            default:
                throw new ClientException("Unexpected pairing message " + envelope.getType());
        }
    }

    private void onRemoteMessage(DataInputStream in, int type) throws IOException, ClientException {
        switch (type) {
            case SHOW_IME:
                EditorInfo info = new EditorInfo();
                info.inputType = in.readInt();
                info.imeOptions = in.readInt();
                // Fields are read in the order the TV writes them. The hint comes before the text,
                // so reordering these reads misaligns the stream.
                info.hintText = in.readUTF();
                text = readText(in);
                // The third argument is true when the TV field's input type is TYPE_NULL.
                listener.onShowIme(this, info, info.inputType == InputType.TYPE_NULL, text);
                break;
            case HIDE_IME:
                listener.onHideIme(this);
                break;
            case TEXT:
                // TEXT only refreshes getText(); no listener call follows.
                text = readText(in);
                break;
            case COMPLETIONS:
                CompletionInfo[] completions = new CompletionInfo[in.readInt()];
                for (int i = 0; i < completions.length; i++) {
                    completions[i] = new CompletionInfo(in.readInt(), in.readInt(), in.readUTF());
                }
                listener.onCompletions(this, completions);
                break;
            case EVENT:
                listener.onEvent(this, new RemoteEvent(in.readBoolean()));
                break;
            default:
                // The stream cannot be realigned past an unknown type, since its field lengths are
                // unknown, so the connection fails.
                throw new ClientException("Unknown message type " + type);
        }
    }

    private static ExtractedText readText(DataInputStream in) throws IOException {
        ExtractedText extracted = new ExtractedText();
        extracted.text = in.readUTF();
        extracted.selectionStart = in.readInt();
        extracted.selectionEnd = in.readInt();
        return extracted;
    }
}
