package test.wifi.sony.remote.channels;

import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.lanmero.remote.control.wifiremote.model.LaunchStatus;

/**
 * Video form of the launch callback; it differs from the audio one only in the result text and the
 * log calls.
 */
class FileListAdapter$4 implements MediaPlayer.LaunchListener
{
	final FileListAdapter this$0;

	public void handleLaunch(MediaPlayer.MediaLaunchObject launchObject)
	{
		this$0.launchSession = launchObject.launchSession;
		this$0.launchResult = new LaunchStatus(true, 200, "VideoLaunched");
		this$0.mediaControl = launchObject.mediaControl;
		this$0.playlistControl = launchObject.playlistControl;
		// Called before launched becomes true, so it still sees the value launched had before this
		// launch.
		this$0.updateLaunchState();
		this$0.launched = true;
	}

	@Override
	public void onError(ServiceCommandError error) {
		Log.e("Error", "Error playing video", error);
		this$0.resetLaunchState();
	}

	@Override
	public void onSuccess(MediaPlayer.MediaLaunchObject result)
	{
		MediaPlayer.MediaLaunchObject launchObject = (MediaPlayer.MediaLaunchObject) result;
		handleLaunch(launchObject);
	}

	FileListAdapter$4(FileListAdapter fileListAdapter) {
		this$0 = fileListAdapter;
	}
}
