/*
 * Lets the user pick a TV found by Connect SDK discovery and connects to it. When the TV is ready,
 * the device, its Launcher and its TVControl are kept in static fields that the other screens read
 * through the getters. Until a Launcher is set, every button reopens the picker. The static fields
 * outlive this activity instance, so a re-created screen re-attaches its listener to the kept
 * device instead of asking again. The gallery button first requests any storage permissions not
 * yet granted, then opens the gallery once they are.
 */
package com.lanmero.remote.control.wifiremote;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.remote.control.R;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the TVs on the network, connects the one picked and keeps it, with its Launcher and
 * TVControl, for AppsList, ChannelList and BrowseGallery, which this screen opens.
 */
public class WifiTv extends Activity {
    /**
     * Set as soon as a TV is picked, before it is ready. The launcher and tvControl fields are
     * filled only in onDeviceReady, and forgetDevice clears all three together.
     */
    private static ConnectableDevice device;
    private static Launcher launcher;
    private static TVControl tvControl;
    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    DevicePicker devicePicker;
    /**
     * Built once in onCreate; it is reopened by onClick, by onConnectionFailed, and at start-up
     * when no device is kept.
     */
    AlertDialog pickerDialog;
    TextView tvName;

    public static ConnectableDevice getDevice() {
        return device;
    }

    public static Launcher getLauncher() {
        return launcher;
    }

    public static TVControl getTvControl() {
        return tvControl;
    }

    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice connected) {
            // A non-null launcher is what onClick treats as a TV that is ready to use.
            launcher = connected.getCapability(Launcher.class);
            tvControl = connected.getCapability(TVControl.class);
            tvName.setText(connected.getFriendlyName());
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice disconnected) {
            forgetDevice();
        }

        @Override
        public void onPairingRequired(ConnectableDevice d, DeviceService service, DeviceService.PairingType pairingType) {
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice d, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice failed, ServiceCommandError error) {
            Toast.makeText(getApplicationContext(), R.string.wifi_tv_failed, Toast.LENGTH_SHORT).show();
            // The failed device is dropped before the picker reopens, so another TV can be chosen.
            forgetDevice();
            pickerDialog.show();
        }
    };

    /**
     * Removing the listener first means later events from the old device no longer reach this
     * screen. This method serves both a disconnect and a failed connect.
     */
    void forgetDevice() {
        if (device != null) device.removeListener(deviceListener);
        device = null;
        launcher = null;
        tvControl = null;
        tvName.setText(R.string.wifi_tv_none);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else {
            setTheme(R.style.BlackTheme);
        }
        super.onCreate(savedInstanceState);
        // The gallery's thumbnails are drawn by the image loader.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
        setContentView(R.layout.activity_wifi_tv);
        tvName = (TextView) findViewById(R.id.wifi_tv_name);

        // Connect SDK requires DiscoveryManager.init before getInstance is called and before the
        // DevicePicker lists devices.
        DiscoveryManager.init(getApplicationContext());
        devicePicker = new DevicePicker(this);
        pickerDialog = devicePicker.getPickerDialog(getString(R.string.wifi_tv_pick), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                device = (ConnectableDevice) parent.getItemAtPosition(position);
                // The listener is added before connect, so the onDeviceReady or onConnectionFailed
                // that this connect produces is not missed.
                device.addListener(deviceListener);
                device.connect();
                devicePicker.pickDevice(device);
            }
        });
        DiscoveryManager.getInstance().start();
        // A device kept from an earlier instance is reused without a new connect. Only the
        // listener is re-added and the name is shown at once, even if that device is not ready
        // yet.
        if (device == null) {
            pickerDialog.show();
        } else {
            device.addListener(deviceListener);
            tvName.setText(device.getFriendlyName());
        }
    }

    /** Each button opens its screen once a TV is ready, else the TV list again. */
    public void onClick(View v) {
        // Checking launcher rather than device means a TV that is picked but still connecting also
        // reopens the picker.
        if (launcher == null) {
            pickerDialog.show();
        } else if (v.getId() == R.id.wifi_tv_apps) {
            startActivity(new Intent(WifiTv.this, AppsList.class));
        } else if (v.getId() == R.id.wifi_tv_channels) {
            startActivity(new Intent(WifiTv.this, ChannelList.class));
        } else if (v.getId() == R.id.wifi_tv_gallery) {
            openGallery();
        }
    }

    private void openGallery() {
        List<String> missingPermissions = new ArrayList<String>();
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Only the permissions still missing are requested; request code 1 is matched in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        } else {
            startActivity(new Intent(WifiTv.this, BrowseGallery.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A single denial shows the toast and stops. An empty result array, as from a cancelled
        // request, skips the loop and then fails the length check, so nothing opens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), R.string.wifi_tv_permission, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (requestCode == 1 && grantResults.length > 0) {
            startActivity(new Intent(WifiTv.this, BrowseGallery.class));
        }
    }

    /** Leaving this screen lets the TV go; a screen only re-created keeps it. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps its window from outliving the destroyed activity.
        pickerDialog.dismiss();
        if (device != null && isFinishing()) device.disconnect();
        else if (device != null) device.removeListener(deviceListener);
    }
}
