/*
 * Lists the TV's channels, switches channel on tap, and follows the channel the TV reports as
 * current. onResume requests the channel list and, when supported, subscribes to current-channel
 * updates through WifiTv's TV control. Each update marks the matching row in ChannelListAdapter
 * and scrolls to it. onPause and onDestroy both empty the adapter and cancel the subscription, so
 * each resume starts from a fresh list.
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
import com.lanmero.remote.control.wifiremote.adapter.ChannelListAdapter;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ChannelList extends Activity {
    public ListView listView;
    public ChannelListAdapter adapter;
    AdView adView;
    /**
     * Non-null only between a successful subscribe in onResume and the next onPause or onDestroy.
     */
    private ServiceSubscription<TVControl.ChannelListener> channelSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same theme selection as the other screens: unknown or missing values give
        // BlackTheme, and the theme is set before the layout is inflated.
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
        setContentView(R.layout.activity_channel_list);

        listView = (ListView) findViewById(R.id.channelListView);

        adapter = new ChannelListAdapter(ChannelList.this, R.layout.channel_item);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                ChannelInfo channel = (ChannelInfo) adapter.getItemAtPosition(position);
                // Passes null as the listener, so the outcome of the channel change is not
                // reported back to this screen.
                WifiTv.getTvControl().setChannel(channel, null);
            }

        });
        adView = (AdView) this.findViewById(R.id.adViewWifi);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        adapter.clear();

        if (channelSubscription != null) {
            channelSubscription.unsubscribe();
            // Nulled after unsubscribing so that an onDestroy following onPause does not
            // unsubscribe the same subscription again.
            channelSubscription = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        adapter.clear();

        if (channelSubscription != null) {
            channelSubscription.unsubscribe();
            channelSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (WifiTv.getDevice().hasCapability("TVControl.Channel.List")) {
            // A NullPointerException while issuing the request is printed, and the screen carries
            // on without the list.
            try {
                WifiTv.getTvControl().getChannelList(new TVControl.ChannelListListener() {

                    @Override
                    public void onSuccess(List<ChannelInfo> channelList) {
                        // Clears first so a repeated response replaces the rows rather than
                        // appending to them; sorting runs once, after all channels are added.
                        adapter.clear();
                        for (ChannelInfo info : channelList) {
                            adapter.add(info);
                        }

                        adapter.sortByChannel();
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        if (WifiTv.getDevice().hasCapability("TVControl.Channel.Subscribe")) {
            try {
                channelSubscription = WifiTv.getTvControl().subscribeCurrentChannel(new TVControl.ChannelListener() {

                    @Override
                    public void onSuccess(ChannelInfo channelInfo) {
                        // Marks the reported channel, redraws the rows, then looks up its row and
                        // scrolls there.
                        adapter.setSelectedChannel(channelInfo);
                        adapter.notifyDataSetChanged();

                        int position = adapter.getPosition(channelInfo);
                        listView.setSelection(position);
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
