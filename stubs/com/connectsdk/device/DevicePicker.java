// Stand-in for the Connect SDK's DevicePicker (com.connectsdk is not served on Maven Central):
// a dialog listing the devices DiscoveryManager has found, growing as more answer.
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;

public class DevicePicker {
    private final Activity activity;
    private AlertDialog dialog;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    /** The list's items are ConnectableDevice objects, so listener gets one by getItemAtPosition. */
    public AlertDialog getPickerDialog(String title, AdapterView.OnItemClickListener listener) {
        final ArrayAdapter<ConnectableDevice> adapter = new ArrayAdapter<ConnectableDevice>(activity, android.R.layout.simple_list_item_1);
        final DiscoveryManager manager = DiscoveryManager.getInstance();
        // Before DiscoveryManager.init this stub's getInstance gives null, unlike the Connect
        // SDK's, which throws an Error.
        adapter.addAll(manager.getCompatibleDevices().values());
        manager.addListener(new DiscoveryManager.Listener() {
            @Override
            public void onDeviceAdded(ConnectableDevice device) {
                adapter.add(device);
            }
        });

        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(list)
                .setNegativeButton(android.R.string.cancel, null).create();
        return dialog;
    }

    /** The caller has taken device; the list closes. */
    public void pickDevice(ConnectableDevice device) {
        if (dialog != null) dialog.dismiss();
    }

    /** Closes the list without a choice. */
    public void cancelPicker() {
        if (dialog != null) dialog.dismiss();
    }
}
