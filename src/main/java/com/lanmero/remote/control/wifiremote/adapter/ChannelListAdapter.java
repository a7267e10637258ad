/*
 * Turns ChannelInfo entries into rows with name, id and number, and reuses recycled row views.
 * sortByChannel orders channels by major number, then by minor number. A selected channel can be
 * stored and compared against each row as it is built.
 */
package com.lanmero.remote.control.wifiremote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanmero.remote.control.R;
import com.connectsdk.core.ChannelInfo;

import java.util.Comparator;

public class ChannelListAdapter extends ArrayAdapter<ChannelInfo> {
	int itemLayoutId;
	private ChannelInfo selectedChannel;
	
	public ChannelListAdapter(Context context, int resource) {
		super(context, resource);
		
		itemLayoutId = resource;
	}
	
	public void sortByChannel() {
		sort(new Comparator<ChannelInfo>() {
			@Override
			public int compare(ChannelInfo lhs, ChannelInfo rhs) {
				// Major number decides first and only ties fall back to minor, so 5-1 comes before
				// 5-2 and both come before 6-1.
				int comp = lhs.getMajorNumber() - rhs.getMajorNumber();
				if (comp == 0) {
					comp = lhs.getMinorNumber() - rhs.getMinorNumber();
				}
				return comp;
			}
		});
	}
	
	public void setSelectedChannel(ChannelInfo ch) {
		selectedChannel = ch;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when there is no view to recycle. Otherwise every field
			// set below overwrites the old item's values.
			convertView = View.inflate(getContext(), itemLayoutId, null);
		}
		
		ChannelInfo channel = getItem(position);
		
		TextView title = (TextView) convertView.findViewById(R.id.itemTitle);
		TextView subTitle = (TextView) convertView.findViewById(R.id.itemSubTitle);
		TextView number = (TextView) convertView.findViewById(R.id.itemNumber);
		
		title.setText(channel.getName());
		subTitle.setText(channel.getId());
		number.setText(channel.getNumber());
		
		if (channel.equals(selectedChannel)) {
			
		}
		
		return convertView;
	}
}
