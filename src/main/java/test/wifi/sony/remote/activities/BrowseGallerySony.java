/*
 * Lets the user browse external storage for media files in a grid and pick a networked media
 * device to connect to through ConnectSDK discovery. onCreate sets the storage root and the grid,
 * then loadDirectory fills static parallel lists that the grid adapter reads; a directory appears
 * only when hasMediaFiles finds media somewhere below it. Picking a device in the picker dialog
 * connects it with deviceListener attached, and the listener's callbacks either cache the device's
 * capabilities in static fields or drop the connection. Because the device and capability fields
 * are static, they outlive a single instance of the activity.
 */
package test.wifi.sony.remote.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.provider.CastDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.WebAppLauncher;
import com.connectsdk.service.command.ServiceCommandError;
import com.lanmero.remote.control.R;
import test.wifi.sony.remote.channels.FileListAdapter;
import com.lanmero.remote.control.wifiremote.model.LaunchStatus;

public class BrowseGallerySony extends Activity {

	/**
	 * Kept parallel to filePaths: entry i of each list describes the same grid cell, so the two
	 * lists must always be appended together.
	 */
	public static ArrayList<String> fileNames=null;
	public static ArrayList<Bitmap>thumbnails=null;
	public static ArrayList<String> filePaths=null;
	public static GridView gridView;
	public static ArrayList<String> pendingPaths;
	/**
	 * Static, so a device connected by an earlier instance of this activity is still seen by
	 * onCreate and by showDevicePicker.
	 */
	public static ConnectableDevice connectedDevice;
	/**
	 * Set in onCreate from the external storage directory; loadDirectory compares paths to it with
	 * equals, so a path must match this string exactly to count as the root.
	 */
	public static String storageRoot;
	public static int folderIcon=R.drawable.ic_folder_open_black_24dp;
	/**
	 * These capability handles belong to connectedDevice and are filled or nulled together by
	 * setConnectedDevice.
	 */
	private static TVControl tvControl;
	private static MediaPlayer mediaPlayer;
	private static WebAppLauncher webAppLauncher;
	private static Launcher launcher;
	AdView adView;
	public LaunchStatus remoteHelper;
	DevicePicker devicePicker;
	AlertDialog pairingDialog;
	AlertDialog pairingCodeDialog;
	AlertDialog devicePickerDialog;

	// Returns true if the directory contains a supported media file at any depth
	private boolean hasMediaFiles(String path) {
		// listFiles() returns null when the path is not a readable directory, so such a path
		// counts as holding no media.
		java.io.File directory = new File(path);
		File[] files = directory.listFiles();
		if (files == null) {
			return false;
		}
		boolean b=false;

		for (File file : files) {

			// The extension test runs before the directory test, so a directory whose name ends in
			// a media extension, such as "clips.mp4", counts as media without being scanned. Paths
			// are lowercased first, so "a.JPG" matches ".jpg".
			if (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".png") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif") ||
					file.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp")) {
				b = true;

			} else if (file.isDirectory()) {
				// Recurses into each subdirectory, so a tree that holds only empty folders returns
				// false.
				if (hasMediaFiles(file.getPath())) {
					b = true;
				}
			}


		}
		return b;
	}

	/**
	 * Gives other code the media player capability of the current device; it is null while no
	 * device is set through setConnectedDevice.
	 */
	public static MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}


	/**
	 * Must run before showDevicePicker, because that method shows the devicePickerDialog built
	 * here.
	 */
	private void createPairingDialogs() {
		devicePicker = new DevicePicker(this);
		devicePickerDialog = devicePicker.getPickerDialog("Smart Devices List", new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The picked device is stored in the static field before connecting, so
				// deviceListener's callbacks, which act on that field, see it.
				connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
				connectedDevice.addListener(deviceListener);
				connectedDevice.setPairingType(null);
				connectedDevice.connect();

				devicePicker.pickDevice(connectedDevice);
			}
		});

		pairingDialog = new AlertDialog.Builder(this)
				.setTitle("Pair with TV")
				.setMessage("Please confirm the code on your TV")
				.setPositiveButton("Okay", null)
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling pairing cancels the picker and reopens it; showDevicePicker
						// shows it again only while connectedDevice is null.
						devicePicker.cancelPicker();
						showDevicePicker();
					}
				})
				.create();

		final EditText pairingCodeInput = new EditText(this);
		pairingCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
		final InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

		pairingCodeDialog = new AlertDialog.Builder(this)
				.setTitle("Enter Pairing Code on TV")
				.setView(pairingCodeInput)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (connectedDevice != null) {
							// Whitespace around the typed code is trimmed before the key is sent
							// to the device.
							String input = pairingCodeInput.getText().toString().trim();
							connectedDevice.sendPairingKey(input);
							inputMethodManager.hideSoftInputFromWindow(pairingCodeInput.getWindowToken(), 0);
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						devicePicker.cancelPicker();
						showDevicePicker();
						inputMethodManager.hideSoftInputFromWindow(pairingCodeInput.getWindowToken(), 0);
					}
				})
				.create();
	}

	/**
	 * Keeps only the compatible devices that have any media control capability, and returns an
	 * empty list when none are found.
	 */
	public List<ConnectableDevice> getMediaDevices() {
		List<ConnectableDevice> mediaDevices = new ArrayList<ConnectableDevice>();
		Collection<ConnectableDevice> allDevices = DiscoveryManager.getInstance().getCompatibleDevices().values();

		for (ConnectableDevice device : allDevices) {
			if (device.hasAnyCapability(MediaControl.Capabilities)) {

				mediaDevices.add(device);
			}
		}
		return mediaDevices;
	}
	
	
	/**
	 * Rebuilds the static lists from scratch for path and hands them to a new grid adapter, so
	 * gridView must already be set.
	 */
	public void loadDirectory(String path)
	{
		
		fileNames=new ArrayList<String>();
		filePaths=new ArrayList<String>();
		thumbnails=new ArrayList<Bitmap>();
		
		File directory = new File(path);
		File[] files = directory.listFiles();
		// A missing or unreadable directory lists as empty, which leaves only the navigation
		// entries.
		if (files == null) {
			files = new File[0];
		}
		
		// Away from the root, the first two cells are the root itself and "../" pointing at the
		// parent. For storageRoot + "/DCIM/Camera", they hold storageRoot and storageRoot +
		// "/DCIM".
		if(!path.equals(storageRoot))
		{
			fileNames.add(storageRoot);
			filePaths.add(storageRoot);
			
			fileNames.add("../");
			filePaths.add(directory.getParent());
		}
		
		for (File file : files ) {
			
	        // A subdirectory is listed only when hasMediaFiles finds media at some depth, which
	        // rescans its whole subtree on every load.
	        if(file.isDirectory()&&hasMediaFiles(file.getPath()))
	        {
	        	
	            filePaths.add(file.getPath());
	            fileNames.add(file.getName());
	        }
	        else if(file.isFile()&&
	        (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".png")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif")||
	        file.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp"))){
	        	
	            filePaths.add(file.getPath());
	            fileNames.add(file.getName());
	        }
	    }
		gridView.setAdapter(new FileListAdapter(this, fileNames, filePaths, folderIcon));
	}
	
	/**
	 * Created with the activity, so it exists before any device is picked. Its callbacks pass the
	 * static connectedDevice, not their device argument, to the handlers.
	 */
	private ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {

		@Override
		public void onPairingRequired(ConnectableDevice device,
				DeviceService service, DeviceService.PairingType pairingType) {
		}

		@Override
		public void onDeviceReady(ConnectableDevice device) {

			handleDeviceReady(connectedDevice);
			CastDiscoveryProvider provider=new CastDiscoveryProvider(getApplicationContext());
		}

		@Override
		public void onDeviceDisconnected(ConnectableDevice device) {
			handleDeviceDisconnected(connectedDevice);
		}

		@Override
		public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
		}

		@Override
		public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
			handleConnectionFailed(connectedDevice);
		}
	};

	/**
	 * Caches the four capability handles of device in static fields, or clears all four when
	 * device is null.
	 */
	public void setConnectedDevice(ConnectableDevice device) {
		connectedDevice = device;

		if (device == null) {
			tvControl = null;
			launcher = null;
			mediaPlayer = null;
			webAppLauncher = null;
		}
		else {
			mediaPlayer = connectedDevice.getCapability(MediaPlayer.class);
			tvControl = connectedDevice.getCapability(TVControl.class);
			webAppLauncher = connectedDevice.getCapability(WebAppLauncher.class);
			launcher = connectedDevice.getCapability(Launcher.class);
		}
	}

	/**
	 * Shows the picker only while no device is connected and the activity is not finishing.
	 */
	public void showDevicePicker() {
		if (!isFinishing()) {
			if (connectedDevice == null) {
				devicePickerDialog.show();
				List<ConnectableDevice> dl=getMediaDevices();
			}
		}
	}

	void handleDeviceReady(ConnectableDevice device) {
		setConnectedDevice(device);
	}

	/**
	 * Shows a toast when device is non-null, then detaches the listener from the current device,
	 * disconnects it and clears the field, so the picker can be shown again.
	 */
	void handleConnectionFailed(ConnectableDevice device) {
		if (device != null)
			 Toast.makeText(this.getApplicationContext(), "Failed to Connected", Toast.LENGTH_SHORT).show();

		if (connectedDevice != null) {
			connectedDevice.removeListener(deviceListener);
			connectedDevice.disconnect();
			connectedDevice = null;
		}
	}

	/**
	 * Detaches the listener and forgets the device, so a later call to showDevicePicker will show
	 * the picker.
	 */
	void handleDeviceDisconnected(ConnectableDevice device) {
		connectedDevice.removeListener(deviceListener);
		connectedDevice = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The discovery manager is initialised here, before any getInstance call below.
		DiscoveryManager.init(getApplicationContext());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_sony);
		gridView=(GridView) findViewById(R.id.gridView1_sony);
		
		pendingPaths=new ArrayList<String>();
		
		// storageRoot and gridView must both be set before loadDirectory runs, since it compares
		// against the first and writes into the second.
		storageRoot=Environment.getExternalStorageDirectory().toString();
		
		loadDirectory(storageRoot);

		adView = (AdView) findViewById(R.id.adViewWifi);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		createPairingDialogs();
		// The pairing level is set before discovery starts, so it applies from the first device
		// found.
		DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
		DiscoveryManager.getInstance().start();
		showDevicePicker();
		remoteHelper =new LaunchStatus();
		// Because connectedDevice is static, this re-reads the capabilities of a device kept from
		// an earlier instance, or clears them when no device is set.
		setConnectedDevice(connectedDevice);

	}
	
		
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The picker dialog is dismissed so it is not left attached to the window of the destroyed
		// activity.
		if (devicePickerDialog != null)
			devicePickerDialog.dismiss();
	}
}
