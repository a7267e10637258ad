// Stand-in for the Connect SDK's Roku service (com.connectsdk is not served on Maven Central):
// speaks Roku's External Control Protocol (plain HTTP on the TV's port 8060) for apps, channels and media.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RokuService extends DeviceService implements Launcher, TVControl, MediaPlayer {
    /** Roku's own player channel, which takes a picture, video or song by URL. */
    static final String PLAYER_ID = "15985";
    static final long POLL_MILLIS = 2000;
    private static final Pattern APP = Pattern.compile("<app(?:\\s+id=\"([^\"]*)\")?[^>]*>([^<]*)</app>");
    private static final Pattern CHANNEL = Pattern.compile("<channel>(.*?)</channel>", Pattern.DOTALL);
    private static final Pattern NUMBER = Pattern.compile("<number>([^<]*)</number>");
    private static final Pattern NAME = Pattern.compile("<name>([^<]*)</name>");

    private final String baseUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** One worker per TV, so its requests reach it one after another in the order given. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** baseUrl is the TV's ECP root as SSDP gave it, e.g. http://192.168.1.20:8060/ */
    public RokuService(String baseUrl) {
        // Unlike the Connect SDK, which builds each service from a ServiceDescription and a
        // ServiceConfig, this stub takes only the TV's base URL and fixes the capabilities it
        // reports here.
        super("Launcher.App.List", "Launcher.App.Launch", "Launcher.RunningApp", "Launcher.RunningApp.Subscribe",
                "TVControl.Channel.List", "TVControl.Channel.Set", "TVControl.Channel.Subscribe",
                "MediaPlayer.Display.Image", "MediaPlayer.Play.Video", "MediaPlayer.Play.Audio");
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** What a TV answer becomes for the listener. */
    private interface Reply<T> {
        T parse(String body) throws Exception;
    }

    private <T> void send(final String method, final String path, final Reply<T> reply, final ResponseListener<T> listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = reply.parse(fetch(method, path));
                    post(listener, result, null);
                } catch (Exception e) {
                    post(listener, null, new ServiceCommandError(method + " " + path + " failed", e));
                }
            }
        });
    }

    private <T> void post(final ResponseListener<T> listener, final T result, final ServiceCommandError error) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) listener.onError(error);
                else listener.onSuccess(result);
            }
        });
    }

    private String fetch(String method, String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        if ("POST".equals(method)) {
            conn.setDoOutput(true);
            conn.getOutputStream().close();
        }
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new ServiceCommandError("TV answered " + code);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&").trim();
    }

    private static List<AppInfo> parseApps(String xml) {
        List<AppInfo> apps = new ArrayList<AppInfo>();
        Matcher m = APP.matcher(xml);
        while (m.find()) apps.add(new AppInfo(m.group(1), unescape(m.group(2))));
        return apps;
    }

    private static List<ChannelInfo> parseChannels(String xml) {
        List<ChannelInfo> channels = new ArrayList<ChannelInfo>();
        Matcher m = CHANNEL.matcher(xml);
        while (m.find()) {
            Matcher number = NUMBER.matcher(m.group(1));
            Matcher name = NAME.matcher(m.group(1));
            if (number.find()) channels.add(new ChannelInfo(unescape(number.group(1)), name.find() ? unescape(name.group(1)) : ""));
        }
        return channels;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Reply<Object> NOTHING = new Reply<Object>() {
        @Override
        public Object parse(String body) {
            return null;
        }
    };

    @Override
    public void connect(ResponseListener<Object> listener) {
        send("GET", "query/device-info", NOTHING, listener);
    }

    /** ECP has no call to end one app; Home leaves whatever runs. */
    @Override
    public void closeLaunch(LaunchSession session, ResponseListener<Object> listener) {
        send("POST", "keypress/Home", NOTHING, listener);
    }

    @Override
    public void getAppList(AppListListener listener) {
        send("GET", "query/apps", new Reply<List<AppInfo>>() {
            @Override
            public List<AppInfo> parse(String body) {
                return parseApps(body);
            }
        }, listener);
    }

    @Override
    public void launchAppWithInfo(final AppInfo appInfo, Object params, AppLaunchListener listener) {
        String path = "launch/" + appInfo.getId() + (params == null ? "" : "?contentId=" + encode(params.toString()));
        send("POST", path, new Reply<LaunchSession>() {
            @Override
            public LaunchSession parse(String body) {
                return new LaunchSession(RokuService.this);
            }
        }, listener);
    }

    /** ECP pushes nothing, so the subscription asks the TV again every POLL_MILLIS until unsubscribed. */
    private <T> ServiceSubscription<ResponseListener<T>> poll(final String path, final Reply<T> reply, final ResponseListener<T> listener) {
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                send("GET", path, reply, listener);
            }
        }, 0, POLL_MILLIS);
        return new ServiceSubscription<ResponseListener<T>>() {
            @Override
            public void unsubscribe() {
                timer.cancel();
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener) {
        return (ServiceSubscription) poll("query/active-app", new Reply<AppInfo>() {
            @Override
            public AppInfo parse(String body) {
                List<AppInfo> apps = parseApps(body);
                if (apps.isEmpty()) throw new IllegalStateException("no active app in " + body);
                return apps.get(0);
            }
        }, listener);
    }

    @Override
    public void getChannelList(ChannelListListener listener) {
        send("GET", "query/tv-channels", new Reply<List<ChannelInfo>>() {
            @Override
            public List<ChannelInfo> parse(String body) {
                return parseChannels(body);
            }
        }, listener);
    }

    @Override
    public void setChannel(ChannelInfo channel, ResponseListener<Object> listener) {
        send("POST", "launch/tvinput.dtv?ch=" + encode(channel.getNumber()), NOTHING, listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener) {
        return (ServiceSubscription) poll("query/tv-active-channel", new Reply<ChannelInfo>() {
            @Override
            public ChannelInfo parse(String body) {
                List<ChannelInfo> channels = parseChannels(body);
                if (channels.isEmpty()) throw new IllegalStateException("no channel in " + body);
                return channels.get(0);
            }
        }, listener);
    }

    /** Hands the URL to the TV's player channel; type is p (picture), v (video) or a (audio). */
    private void play(String type, MediaInfo mediaInfo, LaunchListener listener) {
        String path = "input/" + PLAYER_ID + "?t=" + type + "&u=" + encode(mediaInfo.getUrl())
                + (mediaInfo.getTitle() == null ? "" : "&videoName=" + encode(mediaInfo.getTitle()));
        send("POST", path, new Reply<MediaLaunchObject>() {
            @Override
            public MediaLaunchObject parse(String body) {
                return new MediaLaunchObject(new LaunchSession(RokuService.this), null, null);
            }
        }, listener);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        play("p", mediaInfo, listener);
    }

    /** The player takes no loop setting, so shouldLoop is not passed on. */
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        play(mediaInfo.getMimeType() != null && mediaInfo.getMimeType().startsWith("audio") ? "a" : "v", mediaInfo, listener);
    }
}
