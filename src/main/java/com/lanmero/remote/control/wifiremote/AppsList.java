/*
 * Shows the TV's installed apps in a list, launches the tapped one, and highlights whichever app
 * the TV reports as running. onCreate applies the saved theme, wires the list to an AppListAdapter
 * and loads a banner ad. onResume fills the adapter through WifiTv's launcher and, when the device
 * supports it, subscribes to running-app updates. onPause and onDestroy drop the subscription and
 * empty the adapter. The current LaunchSession is kept so the next tap can close it before another
 * app is launched.
 */
package com.lanmero.remote.control.wifiremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanmero.remote.control.R;
import com.lanmero.remote.control.wifiremote.adapter.AppListAdapter;
import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AppsList extends Activity {
    public ListView listView;
    public AppListAdapter adapter;
    /**
     * Session from the most recent successful launch; it is null until a launch succeeds and is
     * closed before each new launch.
     */
    LaunchSession launchSession;
    /**
     * Set in onResume only when the device reports running-app subscription support, so it may
     * stay null for the whole life of the screen.
     */
    ServiceSubscription<Launcher.AppInfoListener> runningAppSubscription;
    AdView adView;

    public void setLaunchSession(LaunchSession launchSession) {
        this.launchSession = launchSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme key defaults to "themeBlack", and any value other than the three named ones
        // also ends in BlackTheme. setTheme runs before setContentView so the inflated layout uses
        // the chosen style.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if(sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco"))
        {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray"))
        {
            setTheme(R.style.GrayTheme);
        } else if(sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink"))
        {
            setTheme(R.style.PinkTheme);
        } else {
            setTheme(R.style.BlackTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_list);

        listView = (ListView) findViewById(R.id.appListView);

        adapter = new AppListAdapter(AppsList.this, R.layout.app_item);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long id) {
                // Closing the previous session first means this screen tracks at most one launched
                // app at a time.
                if (launchSession != null) {
                    launchSession.close(null);
                }

                AppInfo appInfo = (AppInfo) arg0.getItemAtPosition(position);
                WifiTv.getLauncher().launchAppWithInfo(appInfo, null, new Launcher.AppLaunchListener() {

                    @Override
                    public void onSuccess(LaunchSession launchSession) {
                        // Stores the new session through the setter so the next tap can close it;
                        // launch errors are ignored.
                        setLaunchSession(launchSession);
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                    }
                });
            }

        });

        adView = (AdView) this.findViewById(R.id.adViewWifi);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (runningAppSubscription != null)
            runningAppSubscription.unsubscribe();

        // Emptying the adapter here and in onPause means onResume always repopulates it from a
        // fresh request.
        adapter.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (runningAppSubscription != null)
            runningAppSubscription.unsubscribe();

        adapter.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each capability string is checked before its call, so devices without the feature simply
        // skip that part.
        if (WifiTv.getDevice().hasCapability("Launcher.RunningApp.Subscribe"))
            runningAppSubscription = WifiTv.getLauncher().subscribeRunningApp(new Launcher.AppInfoListener() {

                @Override
                public void onSuccess(AppInfo appInfo) {
                    // Marks the reported app id in the adapter, redraws the rows, then scrolls the
                    // list to that app's row.
                    adapter.setRunningAppId(appInfo.getId());
                    adapter.notifyDataSetChanged();

                    int position = adapter.getPosition(appInfo);
                    listView.setSelection(position);
                }

                @Override
                public void onError(ServiceCommandError error) {
                }
            });

        if (WifiTv.getDevice().hasCapability("Launcher.App.List")) {
            WifiTv.getLauncher().getAppList(new Launcher.AppListListener() {
                @Override
                public void onSuccess(List<AppInfo> appList) {
                    // Clearing before adding keeps a repeated response from duplicating rows;
                    // sorting by name happens once, after all items are in.
                    adapter.clear();

                    for (int i = 0; i < appList.size(); i++) {
                        AppInfo appInfo = appList.get(i);
                        adapter.add(appInfo);
                    }

                    adapter.sortByName();
                }

                @Override
                public void onError(ServiceCommandError error) {
                }
            });

        }

    }
}
