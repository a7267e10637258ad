/*
 * Shows TV channels in a list backed by a ChannelAdapter built on the channel_item layout. Pausing
 * or destroying the activity empties the adapter and ends any channel subscription it holds.
 */
package test.wifi.sony.remote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceSubscription;
import com.lanmero.remote.control.R;
import test.wifi.sony.remote.channels.ChannelAdapter;

public class ChannelList extends Activity {

	public ListView channelListView;
	public ChannelAdapter channelAdapter;
	/**
	 * Null when no subscription is active; both onPause and onDestroy unsubscribe it and reset it
	 * to null.
	 */
	private ServiceSubscription<TVControl.ChannelListener> channelSubscription;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_list);
		channelListView=(ListView) findViewById(R.id.channelListView);
		channelAdapter=new ChannelAdapter(this, R.layout.channel_item);
		channelListView.setAdapter(channelAdapter);
		
		channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter's items are ChannelInfo objects, so the clicked position is cast
				// back to one.
				ChannelInfo info = (ChannelInfo) parent.getItemAtPosition(position);

			}
		});
		
	}



	@Override
	public void onDestroy() {
		super.onDestroy();

		channelAdapter.clear();

		if (channelSubscription != null) {
			channelSubscription.unsubscribe();
			channelSubscription = null;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();

		// The list is cleared on every pause, so it is empty when the activity returns to the
		// foreground.
		channelAdapter.clear();

		if (channelSubscription != null) {
			channelSubscription.unsubscribe();
			channelSubscription = null;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

		
	}

}
