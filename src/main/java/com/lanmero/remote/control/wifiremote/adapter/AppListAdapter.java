/*
 * Turns a list of AppInfo entries into rows showing each app's name and id. The row whose id
 * equals the id given to setRunningAppId gets a check mark. sortByName can reorder the list, and
 * the row layout is the resource passed to the constructor.
 */
package com.lanmero.remote.control.wifiremote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.remote.control.R;
import com.connectsdk.core.AppInfo;

import java.util.Comparator;

public class AppListAdapter extends ArrayAdapter<AppInfo> {
	int itemLayoutId;
	String runningAppId;
	Context context;
	
	
	public AppListAdapter(Context context, int resource) {
		super(context, resource);
		this.context = context;
		this.itemLayoutId = resource;
	}
	
	public void sortByName() {
		sort(new Comparator<AppInfo>() {
			@Override
			public int compare(AppInfo lhs, AppInfo rhs) {
				// This is plain String.compareTo, so ordering is case-sensitive and "Zoo" sorts
				// before "apple".
				return lhs.getName().compareTo(rhs.getName());
			}
		});
	}
	
	public void setRunningAppId(String appId) {
		this.runningAppId = appId;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), itemLayoutId, null);
		}
		
		AppInfo appInfo = getItem(position);		

		TextView title = (TextView) convertView.findViewById(R.id.itemTitle);
		TextView subTitle = (TextView) convertView.findViewById(R.id.itemSubTitle);
		ImageView check = (ImageView) convertView.findViewById(R.id.itemCheck);
		
		title.setText(appInfo.getName());
		subTitle.setText(appInfo.getId());
		if (runningAppId != null && runningAppId.equals(appInfo.getId())){
			System.out.println("runningAppId: "+runningAppId+", id: "+appInfo.getId());
			check.setVisibility(View.VISIBLE);
		}else{
			// A recycled row may still show the check from an earlier item, so the mark has to be
			// cleared here. INVISIBLE keeps the mark's space, so rows stay aligned.
			check.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}
}
