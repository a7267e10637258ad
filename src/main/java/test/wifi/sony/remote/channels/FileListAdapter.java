/*
 * Backs a file-browser list in which each row shows a name with a folder, music or thumbnail icon,
 * and a click either opens a folder in the hosting BrowseGallerySony or casts the file. Casting
 * stops the running FileServer and starts a new one for the chosen file. It builds a URL from this
 * phone's Wi-Fi address and the server's port, and hands that URL to the activity's MediaPlayer.
 * The launch listeners write the session, controls and status back into the adapter's fields, and
 * an error clears them through resetLaunchState.
 */
package test.wifi.sony.remote.channels;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.lanmero.remote.control.wifiremote.model.LaunchStatus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.activities.BrowseGallerySony;
import test.wifi.sony.remote.server.FileServer;

/**
 * Gallery grid of BrowseGallerySony: folders open in place, a media file is served from this
 * phone on port 8088 (setting fileserver.port) and handed to the connected TV's MediaPlayer. AudioLaunchListener and
 * VideoLaunchListener are its launch listeners.
 */
public class FileListAdapter extends BaseAdapter {
    /**
     * names and paths are parallel lists: the label at a position in names belongs to the file at
     * the same position in paths, and getCount uses the size of names.
     */
    ArrayList<String> names;
    ArrayList<String> paths;
    private Context context;
    private static LayoutInflater inflater = null;
    /**
     * Static, so a click in any adapter instance can stop the server that an earlier click
     * started, before a new one is made.
     */
    public static FileServer server = null;
    boolean imageShown = false;
    /**
     * Set true once audio or video has launched on the TV, as imageShown is for a displayed image;
     * resetLaunchState clears both.
     */
    boolean launched = false;
    int folderIconResId;
    /**
     * Session of the latest successful launch; resetLaunchState clears the launch flags only while
     * this is non-null.
     */
    LaunchSession launchSession;
    MediaControl mediaControl = null;
    PlaylistControl playlistControl = null;
    private Timer timer;
    LaunchStatus launchResult;

    public FileListAdapter(BrowseGallerySony context, ArrayList<String> names, ArrayList<String> paths, int iconId) {
        this.names = names;
        this.paths = paths;
        this.context = context;
        folderIconResId = iconId;
        // The inflater is static and each new adapter replaces it, so every instance inflates rows
        // with the newest adapter's context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private MediaInfo serve(File file, String mimeType) {
        server = new FileServer(mimeType, file.getAbsolutePath());
        try {
            server.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String mediaURL = "http://" + getLocalIp() + ":" + server.getListeningPort() + file.getAbsolutePath();
        return new MediaInfo.Builder(mediaURL, mimeType).setTitle(file.getName()).build();
    }

    private void playAudio(File file, String mimeType) {
        BrowseGallerySony.getMediaPlayer().playMedia(serve(file, mimeType), true, new AudioLaunchListener(this));
    }

    private void playVideo(File file, String mimeType) {
        BrowseGallerySony.getMediaPlayer().playMedia(serve(file, mimeType), true, new VideoLaunchListener(this));
    }

    private void showImage(File file, String mimeType) {
        // An image launch carries no media or playlist control, so success stores only the session
        // and status and marks the image as shown.
        BrowseGallerySony.getMediaPlayer().displayImage(serve(file, mimeType), new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                launchSession = object.launchSession;
                launchResult = new LaunchStatus(true, 200, "ImageLaunched");
                updateLaunchState();
                imageShown = true;
            }

            @Override
            public void onError(ServiceCommandError error) {
                Log.e("Error", "Error displaying Image", error);
                resetLaunchState();
            }
        });
    }

    /**
     * Cancels and drops the timer if one is set; with no timer it does nothing.
     */
    void updateLaunchState() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Does nothing unless a launch session is held, so an error before any success leaves
     * imageShown and launched as they were.
     */
    void resetLaunchState() {
        if (launchSession != null) {
            launchSession = null;
            updateLaunchState();
            imageShown = false;
            launched = false;
        }
    }

    /**
     * WifiManager gives the IPv4 address as an int with the first octet in the low byte, so the
     * bytes are read from low to high: 0x0501A8C0 becomes 192.168.1.5.
     */
    public String getLocalIp() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        return String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff),
                (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
    }

    public int getCount() {
        return names.size();
    }

    public Object getItem(int position) {
        // Both getItem and getItemId return the position itself; the real data is looked up in
        // names and paths.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final File file = new File(paths.get(position));
        View rowView = inflater.inflate(R.layout.dirlist_sony, null);
        TextView titleView = (TextView) rowView.findViewById(R.id.textView1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setHorizontallyScrolling(false);
        titleView.setSingleLine();
        ImageView iconView = (ImageView) rowView.findViewById(R.id.imageView1);

        titleView.setText(names.get(position));
        // Folders get the icon passed to the constructor and .mp3 files a fixed music icon.
        // Everything else, including .m4a audio and videos, gets a thumbnail that ImageLoader
        // loads from the file URI.
        if (file.isDirectory()) {
            iconView.setImageResource(folderIconResId);
        } else if (file.getName().endsWith(".mp3")) {
            iconView.setImageResource(R.drawable.ic_music_sony);
        } else {
            ImageLoader.getInstance().displayImage("file:///" + paths.get(position), iconView);
        }

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Folders never reach the cast code below: the activity loads a readable one, and
                // an unreadable one only shows a dialog.
                if (file.isDirectory()) {
                    if (file.canRead()) {
                        ((BrowseGallerySony) context).loadDirectory(paths.get(position));
                    } else {
                        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
                                .setTitle("[" + file.getName() + "] folder can't be read!")
                                .setPositiveButton("OK", null).show();
                    }
                    return;
                }
                // The earlier server is stopped here, while the static field still refers to it;
                // serve then replaces that field with the new server.
                if (server != null) {
                    server.stop();
                    server = null;
                }
                String path = file.getAbsolutePath();
                // The extension picks both the player call and the MIME type sent with the URL,
                // and .m4a is sent as audio/mpeg too. Matching is case-sensitive, so NAME.MP3
                // matches nothing, and an unmatched file is ignored after the earlier server has
                // already been stopped.
                if (path.endsWith(".mp3") || path.endsWith(".m4a")) {
                    playAudio(file, "audio/mpeg");
                } else if (path.endsWith(".mp4")) {
                    playVideo(file, "video/mp4");
                } else if (path.endsWith(".ogv")) {
                    playVideo(file, "video/ogg");
                } else if (path.endsWith(".flv")) {
                    playVideo(file, "video/x-flv");
                } else if (path.endsWith(".mov")) {
                    playVideo(file, "video/quicktime");
                } else if (path.endsWith(".jpeg") || path.endsWith(".jpg")) {
                    showImage(file, "image/jpeg");
                } else if (path.endsWith(".png")) {
                    showImage(file, "image/png");
                } else if (path.endsWith(".gif")) {
                    showImage(file, "image/gif");
                }
            }
        });
        return rowView;
    }

    /**
     * A static nested listener that holds its adapter explicitly; a successful launch copies the
     * session and the media and playlist controls into that adapter.
     */
    static class AudioLaunchListener implements MediaPlayer.LaunchListener
    {
	final FileListAdapter adapter;

	/**
	 * onSuccess only forwards here, so the status, the controls and the launched flag change
	 * together on each successful audio launch.
	 */
	public void handleLaunch(MediaPlayer.MediaLaunchObject launchObject)
	{
                Log.d("Sony", "Started playing audio");
		adapter.launchSession = launchObject.launchSession;
		adapter.launchResult = new LaunchStatus(true, 200, "AudioLaunched");
		adapter.mediaControl = launchObject.mediaControl;
		adapter.playlistControl = launchObject.playlistControl;
		adapter.updateLaunchState();
		adapter.launched = true;
	}

	@Override
	public void onError(ServiceCommandError error) {
                Log.d("LG", "Error playing audio", error);
                adapter.resetLaunchState();
	}

	@Override
	public void onSuccess(MediaPlayer.MediaLaunchObject result)
	{
		handleLaunch(result);
	}

	AudioLaunchListener(FileListAdapter fileListAdapter) {
		adapter = fileListAdapter;
	}
    }

    /**
     * Follows the same flow as AudioLaunchListener, but records a VideoLaunched status and logs
     * errors at error level.
     */
    static class VideoLaunchListener implements MediaPlayer.LaunchListener
    {
	final FileListAdapter adapter;

	public void handleLaunch(MediaPlayer.MediaLaunchObject launchObject)
	{
		adapter.launchSession = launchObject.launchSession;
		adapter.launchResult = new LaunchStatus(true, 200, "VideoLaunched");
		adapter.mediaControl = launchObject.mediaControl;
		adapter.playlistControl = launchObject.playlistControl;
		adapter.updateLaunchState();
		adapter.launched = true;
	}

	@Override
	public void onError(ServiceCommandError error) {
		Log.e("Error", "Error playing video", error);
		adapter.resetLaunchState();
	}

	@Override
	public void onSuccess(MediaPlayer.MediaLaunchObject result)
	{
		handleLaunch(result);
	}

	VideoLaunchListener(FileListAdapter fileListAdapter) {
		adapter = fileListAdapter;
	}
    }
}
