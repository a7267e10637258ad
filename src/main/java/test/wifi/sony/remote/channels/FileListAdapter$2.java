package test.wifi.sony.remote.channels;

import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.lanmero.remote.control.wifiremote.model.LaunchStatus;

/**
 * Launch callback for audio; it records the session and controls on the owning FileListAdapter.
 */
class FileListAdapter$2 implements MediaPlayer.LaunchListener
{
	final FileListAdapter this$0;

	public void handleLaunch(MediaPlayer.MediaLaunchObject launchObject)
	{
                Log.d("Sony", "Started playing audio");
		this$0.launchSession = launchObject.launchSession;
		this$0.launchResult = new LaunchStatus(true, 200, "AudioLaunched");
		this$0.mediaControl = launchObject.mediaControl;
		this$0.playlistControl = launchObject.playlistControl;
		// updateLaunchState runs before launched is set, so it still sees the value launched had
		// before this launch.
		this$0.updateLaunchState();
		this$0.launched = true;
	}

	@Override
	public void onError(ServiceCommandError error) {
                Log.d("LG", "Error playing audio", error);
                // On failure the launch state is reset and launched is left unchanged.
                this$0.resetLaunchState();
	}

	@Override
	public void onSuccess(MediaPlayer.MediaLaunchObject result)
	{
		MediaPlayer.MediaLaunchObject launchObject = (MediaPlayer.MediaLaunchObject) result;
		handleLaunch(launchObject);
	}

	FileListAdapter$2(FileListAdapter fileListAdapter) {
		this$0 = fileListAdapter;
	}
}
