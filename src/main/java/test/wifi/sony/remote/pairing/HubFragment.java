/*
 * Fragment that lists discovered endpoints and lets the user pick one. A DeviceFinder created in
 * onStart searches between onResume and onPause. Its callbacks are moved to the UI thread, where
 * they update the devices list behind the ArrayAdapter, keep it sorted by label, and notify the
 * hosting activity, which must implement HubListener. refreshState picks one of three views: the
 * no-Wi-Fi overlay, the searching overlay, or the list. Connectivity and Bluetooth broadcasts
 * restart discovery, and the chosen endpoint is kept in a static field.
 */
package test.wifi.sony.remote.pairing;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.discovery.DeviceEndpoint;
import test.wifi.sony.remote.discovery.DeviceFinder;
import test.wifi.sony.remote.discovery.NetworkUtils;

public class HubFragment extends Fragment {

    DeviceFinder finder;
    HubListener hubListener;

    /**
     * Bound to the main looper: it runs refreshTask and is also handed to the providers.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    DeviceListCallback finderListener = new DeviceListCallback();

    ListView listView;
    /**
     * The adapter is built over this same list, so clearing or removing here changes the rows once
     * notifyDataSetChanged is called.
     */
    ArrayList<DeviceEndpoint> devices = new ArrayList<>();
    ArrayAdapter<DeviceEndpoint> adapter;
    WifiManager wifiManager;

    /**
     * Static, so shared across instances. It is set when a row is tapped.
     */
    public static DeviceEndpoint selectedDevice;
    /**
     * Overwritten by getView with the label of the row drawn most recently.
     */
    public static String lastSeenLabel;

    View noWifiOverlay;
    TextView noWifiHint;
    Button wifiButton;
    View noDevicesOverlay;
    TextView noDevicesHint;
    TextView noDevicesStatus;
    /**
     * Reset in onResume, and connectionReceiver measures its 200 ms window from it.
     */
    long lastResumeMillis = System.currentTimeMillis();

    public interface HubListener {
        void onDeviceSelected(DeviceEndpoint device);
        void onDevicesChanged();
        void onSearching();
        void onNoWifi();
    }

    /**
     * Example: "\"HomeNet\"" becomes "HomeNet". A lone "\"" is returned unchanged, because the
     * length must exceed 1.
     */
    private static String stripQuotes(String token) {
        if (token == null) return null;
        final int length = token.length();
        return length > 1 && token.charAt(0) == '"' && token.charAt(length - 1) == '"' ? token.substring(1, length - 1) : token;
    }

    /**
     * Needs the views from onCreateView, and returns early for a null context.
     */
    private void showSearching(Context context) {
        if (context == null) return;
        listView.setVisibility(View.GONE);
        noDevicesOverlay.setVisibility(View.VISIBLE);
        noWifiOverlay.setVisibility(View.GONE);

        boolean isWifiNetworkUp = NetworkUtils.isWifiNetworkUp(context);
        if (isWifiNetworkUp) {
            String ssid = null;
            if (NetworkUtils.isWifiConnected(context)) {
                if (wifiManager != null) {
                    final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        ssid = stripQuotes(wifiInfo.getSSID());
                    }
                }
            }
            // Falls back to a generic network name when no SSID could be read or it is empty.
            if (TextUtils.isEmpty(ssid)) {
                ssid = context.getResources().getString(R.string.searching_for_devices_unknown_wifi);
            }
            final String status = context.getResources().getString(
                    R.string.searching_for_devices_on_network, ssid);
            noDevicesStatus.setText(status);
            noDevicesHint.setText(ssid);
        } else {
            showNoWifi(context);
        }
    }

    private void showDevices() {
        listView.setVisibility(View.VISIBLE);
        noDevicesOverlay.setVisibility(View.GONE);
        noWifiOverlay.setVisibility(View.GONE);
    }

    private void showNoWifi(Context context) {

        if (context == null) return;
        listView.setVisibility(View.GONE);
        noDevicesOverlay.setVisibility(View.GONE);
        noWifiOverlay.setVisibility(View.VISIBLE);
        noWifiHint.setText("");
        // The button reads as enabling Wi-Fi when Wi-Fi is off, and as connecting when it is on
        // but not connected.
        int resId = R.string.action_enable_wifi;
        if (wifiManager != null && wifiManager.isWifiEnabled())
        {
            resId = R.string.action_connect_wifi;
        }
        wifiButton.setText(context.getResources().getString(resId));
    }

    private Runnable refreshTask = new Runnable() {
        public void run() {
            refreshState();
        }
    };

    /**
     * Wi-Fi is checked before the list size, so the no-Wi-Fi overlay wins even while devices are
     * still listed.
     */
    private void refreshState() {
        final Activity activity = getActivity();
        if (activity != null) {
            if (!NetworkUtils.isWifiReady(activity)) {
                showNoWifi(activity);
                if (hubListener != null) hubListener.onNoWifi();
            } else if (adapter == null || adapter.getCount() == 0) {
                showSearching(activity);
                if (hubListener != null) hubListener.onSearching();
            } else {
                showDevices();
            }
        }
    }

    /**
     * Collator uses the default locale, so labels sort in that locale's order rather than by
     * character code.
     */
    final Comparator<DeviceEndpoint> labelComparator = new Comparator<DeviceEndpoint>() {
        Collator collator = Collator.getInstance();

        public int compare(DeviceEndpoint lhs, DeviceEndpoint rhs) {
            return collator.compare(lhs.getLabel(), rhs.getLabel());
        }
    };

    private class DeviceListCallback extends DeviceFinder.FinderListener {

        public void onStarted() {}

        public void onError(int errCode) {}

        public void onDeviceFound(final DeviceEndpoint endpoint) {
            // Provider events come from other threads, so list changes are posted to the UI
            // thread. contains relies on DeviceEndpoint equality.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (!devices.contains(endpoint))
                    {

                        adapter.add(endpoint);
                        adapter.sort(labelComparator);
                        adapter.notifyDataSetChanged();
                        refreshState();
                        if (hubListener != null) hubListener.onDevicesChanged();
                    }
                }
            });
        }

        public void onDeviceReplaced(final DeviceEndpoint oldEndpoint, final DeviceEndpoint newEndpoint) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // The new endpoint is added only if the old one was present; otherwise the
                    // event changes nothing.
                    if (devices.remove(oldEndpoint)) {
                        adapter.add(newEndpoint);
                        adapter.sort(labelComparator);
                        adapter.notifyDataSetChanged();
                        refreshState();
                        if (hubListener != null) hubListener.onDevicesChanged();
                    }
                }
            });
        }

        public void onStopped() {}

        public void onDeviceLost(final DeviceEndpoint endpoint) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Removal uses equals, so a lost endpoint rebuilt from a resolve still removes
                    // the matching row.
                    if (devices.remove(endpoint)) {
                        adapter.notifyDataSetChanged();
                        refreshState();
                        if (hubListener != null) hubListener.onDevicesChanged();
                    }
                }
            });
        }
    }


    public void restartDiscovery() {

        // The list is emptied before the finder restarts, so every device has to be found again.
        devices.clear();
        adapter.notifyDataSetChanged();
        if (hubListener != null) hubListener.onDevicesChanged();

        finder.stopDiscovery();
        finder.startDiscovery(finderListener, handler);

        // Cancels any queued refresh first, so at most one refreshState is pending, 250 ms from
        // now.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 250L);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!(activity instanceof HubListener)) {
            throw new ClassCastException(activity.toString() + " must implement HubListener");
        }
        hubListener = (HubListener) activity;

        // getView inflates its own row layout, so the resource argument is never used.
        adapter = new ArrayAdapter<DeviceEndpoint>(activity, -1, devices) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View view;
                if (convertView != null) {
                    view = convertView;
                }
                else {
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_hub, parent, false);
                }
                final RelativeLayout box = (RelativeLayout) view;
                ((TextView) box.findViewById(R.id.list_item_hub)).setText(getItem(position).getLabel());
                lastSeenLabel = getItem(position).getLabel().toString();
                final View lineView = view.findViewById(R.id.separator);
                // The separator is hidden only on the last row.
                if (position != getCount() - 1) {
                    lineView.setVisibility(View.VISIBLE);
                }
                else {
                    lineView.setVisibility(View.GONE);
                }
                return view;
            }

        };

        // Taken from the application context, not the activity.
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_hub_list, container, false);

        listView = (ListView) view.findViewById(R.id.hubs);
        // The adapter already exists, because onAttach runs before onCreateView.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored in the static field before the activity is told.
                selectedDevice = adapter.getItem(i);
                if (hubListener != null) hubListener.onDeviceSelected(selectedDevice);
            }
        });

        noWifiOverlay = view.findViewById(R.id.no_wifi_error_overlay);
        noDevicesOverlay = view.findViewById(R.id.no_devices_error_overlay);
        wifiButton = (Button) view.findViewById(R.id.no_wifi_error_button);
        wifiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        noWifiHint = (TextView) view.findViewById(R.id.no_wifi_error_hint);
        noDevicesHint = (TextView) view.findViewById(R.id.no_devices_error_hint);
        noDevicesStatus = (TextView) view.findViewById(R.id.no_devices_error_status);

        return view;
    }

    final private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Broadcasts within 200 ms of resuming are ignored; later ones restart discovery.
            if (System.currentTimeMillis() - lastResumeMillis > 200L) {
                // restartDiscovery queues a delayed refresh, and this call shows the right view at
                // once.
                restartDiscovery();
                refreshState();
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        hubListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops discovery, which also clears the finder's maps, and unregisters the receiver that
        // onResume registered.
        finder.stopDiscovery();
        getActivity().unregisterReceiver(connectionReceiver);
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded before registering, so broadcasts delivered right after registration fall
        // inside the receiver's 200 ms window.
        lastResumeMillis = System.currentTimeMillis();
        final IntentFilter filters = new IntentFilter();
        filters.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filters.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filters.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        getActivity().registerReceiver(connectionReceiver, filters);

        // Shows the list at first; the refresh that restartDiscovery queues then switches to an
        // overlay if one is needed.
        showDevices();
        restartDiscovery();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new finder is built on each start, and the onResume and onPause calls in between use
        // it.
        finder = new DeviceFinder(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls each provider's onStart hook, then drops the finder until the next onStart.
        finder.startProviders();
        finder = null;
    }
}
