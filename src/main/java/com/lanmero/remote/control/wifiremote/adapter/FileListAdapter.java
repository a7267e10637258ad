/*
 * Lists the entries of a browsed directory and, on a click, sends the chosen file to the connected
 * TV. getView builds each row with an icon chosen by file type and a click listener. A folder
 * click goes back to the BrowseGallery host through showDirectory, and a file click is matched by
 * extension to playAudio, playVideo or showImage. Each of those starts a FileServer for the file,
 * builds a URL from the Wi-Fi address and the server port, and hands it to WifiTv.getDevice(). The
 * launch callbacks then fill session, status, the control objects and the playing flags.
 */
package com.lanmero.remote.control.wifiremote.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanmero.remote.control.R;
import com.lanmero.remote.control.wifiremote.BrowseGallery;
import com.lanmero.remote.control.wifiremote.WifiTv;
import com.lanmero.remote.control.wifiremote.server.FileServer;
import com.lanmero.remote.control.wifiremote.model.LaunchStatus;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

public class FileListAdapter extends BaseAdapter {
  /**
   * names and paths are parallel lists, so index i gives the label and the full path of the same
   * entry. getCount uses names alone.
   */
  ArrayList<String> names;
  ArrayList<String> paths;
  private Context context;
  private static LayoutInflater inflater = null;
  /**
   * This field is static, so one FileServer is shared across all adapter instances. It is stopped
   * before the next file is served.
   */
  public static FileServer server = null;
  public class ViewHolder {
    TextView titleView;
    ImageView iconView;
  }
  /**
   * The launch callbacks set these flags: imageShown after an image is displayed, mediaPlaying
   * after audio or video starts. stopPlayback clears both.
   */
  boolean imageShown = false;
  boolean mediaPlaying = false;
  int folderIconResId;
  int currentIconId;
  public LaunchSession session;
  private MediaControl mediaControl = null;
  private PlaylistControl playlistControl = null;
  private Timer timer;
  public LaunchStatus status;

  /**
   * The host must be a BrowseGallery, because row clicks cast context back to it to open folders.
   */
  public FileListAdapter(BrowseGallery context, ArrayList<String> names2,
      ArrayList<String> paths2, int iconId) {
    names = names2;
    paths = paths2;
    this.context = context;
    folderIconResId = iconId;
    inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  private void playAudio(File file, String mimeType) {

    String title = file.getName();
    String filePath = file.getAbsolutePath();
    // A new server is created for each file. onClick stops the previous one first, since instances
    // default to the same port.
    server = new FileServer(mimeType, filePath);
    try {
      server.start();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
    String mediaURL = "http://" + getLocalIp() + ":" + server.getListeningPort() + file.getAbsolutePath();
    Log.d("urlmedia", mediaURL);
    Log.d("urlmedia", mimeType);
    MediaInfo mediaInfo = new MediaInfo.Builder(mediaURL, mimeType).setTitle(title).build();
    WifiTv.getDevice().playMedia(mediaInfo, true, new MediaPlayer.LaunchListener() {
      @Override
      public void onError(ServiceCommandError error) {
        Log.d("LG", "Error playing audio", error);
        stopPlayback();
      }

      @Override
      public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        Log.d("LG", "Started playing audio");
        // Stores the launch session and the media and playlist controls from the result in the
        // adapter's fields, then marks media as playing.
        session = object.launchSession;
        status = new LaunchStatus(true, 200, "AudioLaunched");
        mediaControl = object.mediaControl;
        playlistControl = object.playlistControl;
        cancelTimer();
        mediaPlaying = true;
        
      }
    });

  }

  private void stopPlayback() {
    // Acts only when a session exists, so an error before any successful launch leaves the flags
    // and the timer untouched.
    if (session != null) {
      session = null;
      cancelTimer();
      imageShown = false;
      mediaPlaying = false;
    }
  }

  private void showImage(File file, String mimeType) {

    String title = file.getName();
    String filePath = file.getAbsolutePath();
    server = new FileServer(mimeType, filePath);
    try {
      server.start();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
    String mediaURL = "http://" + getLocalIp() + ":" + server.getListeningPort() + file.getAbsolutePath();
    MediaInfo mediaInfo = new MediaInfo.Builder(mediaURL, mimeType).setTitle(title).build();

    // Images go through displayImage instead of playMedia. On success this sets imageShown rather
    // than mediaPlaying and stores no media controls.
    WifiTv.getDevice().displayImage(mediaInfo, new MediaPlayer.LaunchListener() {

      @Override
      public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        session = object.launchSession;
        status = new LaunchStatus(true, 200, "ImageLaunched");
        cancelTimer();
        imageShown = true;
        
      }

      @Override
      public void onError(ServiceCommandError error) {
        Log.e("Error", "Error displaying Image", error);
        stopPlayback();
      }
    });

  }

  /**
   * Cancels and drops the timer; when no timer is set, it does nothing.
   */
  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }
  
  private void playVideo(File file, String mimeType) {

    String title = file.getName();
    String filePath = file.getAbsolutePath();
    server = new FileServer(mimeType, filePath);
    try {
      server.start();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
    String mediaURL = "http://" + getLocalIp() + ":" + server.getListeningPort() + file.getAbsolutePath();
    Log.d("Httpd", file.getAbsolutePath());
    MediaInfo mediaInfo = new MediaInfo.Builder(mediaURL, mimeType).setTitle(title).build();

    WifiTv.getDevice().playMedia(mediaInfo, true, new MediaPlayer.LaunchListener() {

      @Override
      public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        session = object.launchSession;
        status = new LaunchStatus(true, 200, "VideoLaunched");
        mediaControl = object.mediaControl;
        playlistControl = object.playlistControl;
        cancelTimer();
        mediaPlaying = true;
        
      }

      @Override
      public void onError(ServiceCommandError error) {
        Log.e("Error", "Error playing video", error);
        stopPlayback();
      }

    });

  }
  
  public String getLocalIp() {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    
    // WifiManager gives the IPv4 address as an int with the first octet in the lowest byte.
    int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
    
    // The octets are read low byte first, so 0x0501A8C0 gives 192.168.1.5.
    return String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff),
        (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
  }

  public int getCount() {
    return names.size();
  }

  /**
   * Returns the position itself, not the path; getView reads names and paths by position directly.
   */
  public Object getItem(int position) {
    return position;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(final int position, View convertView, ViewGroup parent) {
    // A fresh row and holder are built on every call and convertView is not reused. Each row
    // therefore gets its own click listener bound to its final position.
    ViewHolder holder = new ViewHolder();
    final File file = new File(paths.get(position));
    View rowView;

    rowView = inflater.inflate(R.layout.dirlist_sony, null);
    holder.titleView = (TextView) rowView.findViewById(R.id.textView1);
    holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
    holder.titleView.setHorizontallyScrolling(false);
    holder.titleView.setSingleLine();
    holder.iconView = (ImageView) rowView.findViewById(R.id.imageView1);

    holder.titleView.setText(names.get(position));
    // The icon is chosen by name: folders get the given folder icon, .mp3 files get a fixed
    // drawable, and anything else, .mp4 included, is loaded by ImageLoader from a file URI.
    if (file.isDirectory()) {
      holder.iconView.setImageResource(folderIconResId);
    } else if (file.getName().endsWith(".mp4")) {
      ImageLoader.getInstance().displayImage("file:///" + paths.get(position), holder.iconView);
    } else if (file.getName().endsWith(".mp3")) {
      currentIconId = R.drawable.choco_music;
      holder.iconView.setImageResource(currentIconId);
    } else
      ImageLoader.getInstance().displayImage("file:///" + paths.get(position), holder.iconView);

    rowView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The path is checked again at click time. A file removed since the row was drawn is
        // neither a directory nor a file, so nothing happens.
        File f = new File(paths.get(position));
        if (f.isDirectory()) {
          if (f.canRead())
            ((BrowseGallery) context).showDirectory(paths.get(position));
          else {
            new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
                .setTitle("[" + f.getName() + "] folder can't be read!")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) { }
                }).show();
          }
        } else if (f.isFile()) {
          // The previous file's server is stopped before another starts, which frees the port the
          // new server binds.
          if (server != null) {
            server.stop();
            server = null;
          }
          // The extension checks are independent and case-sensitive, so .MP3 matches none of them.
          // A file with no listed extension is ignored, and .m4a is sent as audio/mpeg like .mp3.
          if (f.getAbsolutePath().endsWith(".mp3")) {
            playAudio(f, "audio/mpeg");
          }
          if (f.getAbsolutePath().endsWith(".m4a")) {
            playAudio(f, "audio/mpeg");
          }
          if (f.getAbsolutePath().endsWith(".mp4")) {
            playVideo(f, "video/mp4");
          }
          if (f.getAbsolutePath().endsWith(".ogv")) {
            playVideo(f, "video/ogg");
          }
          if (f.getAbsolutePath().endsWith(".flv")) {
            playVideo(f, "video/x-flv");
          }
          if (f.getAbsolutePath().endsWith(".mov")) {
            playVideo(f, "video/quicktime");
          }
          
          if (f.getAbsolutePath().endsWith(".jpeg") || f.getAbsolutePath().endsWith(".jpg")) {
            showImage(f, "image/jpeg");
          }
          
          if (f.getAbsolutePath().endsWith(".png")) {
            showImage(f, "image/png");
          }
          if (f.getAbsolutePath().endsWith(".gif")) {
            showImage(f, "image/gif");
          }
          
        }
      }
    });

    return rowView;
  }
}
