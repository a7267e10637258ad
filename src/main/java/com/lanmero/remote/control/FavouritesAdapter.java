/*
 * Backs a list of remote options where each row shows a label and a checkbox that marks the option
 * as a favourite. Rows are drawn from visibleItems, which the filter replaces with a
 * case-insensitive label-prefix match over allItems. allItems is filled from visibleItems only on
 * the first filter run, so every later filter searches that first snapshot. Favourite state lives
 * in the activity's private preferences file under the key "CheckBox" plus the label; it is read
 * when a row is bound and flipped when its checkbox is clicked.
 */
package com.lanmero.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavouritesAdapter extends BaseAdapter implements Filterable {
	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups; it is stored as
	 * the row's plain tag.
	 */
	public class ViewHolder {
		protected TextView	nameView;
		protected CheckBox	checkBox;
	}

	public final Activity				activity;
	/**
	 * Rows currently shown; it starts as the constructor's list and is swapped for each filter
	 * result.
	 */
	public ArrayList<RemoteOption>			visibleItems;
	/**
	 * Null until the first filter run, then a copy of visibleItems taken at that moment.
	 */
	public List<RemoteOption>				allItems;



	public FavouritesAdapter(final Activity activity, final ArrayList<RemoteOption> remote)
	{
		this.activity = activity;
		visibleItems = remote;
	}



	@Override
	public int getCount()
	{
		return visibleItems.size();
	}



	@Override
	public Filter getFilter()
	{
		Filter filter = new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				visibleItems = (ArrayList<RemoteOption>) results.values;
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				List<RemoteOption> li = new ArrayList<RemoteOption>();

				if(allItems == null) {
					// Taken once, so the full list survives later narrowing.
					allItems = new ArrayList<RemoteOption>(visibleItems);
				}

				if(constraint == null || constraint.length() == 0) {
					results.count = allItems.size();
					// An empty or null constraint publishes the snapshot itself, not a copy.
					results.values = allItems;
				}
				else {
					Locale locale = Locale.getDefault();
					constraint = constraint.toString().toLowerCase(locale);
					for(int i=0; i<allItems.size(); i++)
					{
						RemoteOption dataNames = allItems.get(i);
						// Prefix test on lowercased text, so the constraint "li" keeps "Living
						// Room" and drops "Kitchen Light".
						if(dataNames.getLabel().toLowerCase(locale).startsWith(constraint.toString()))
						{
							li.add(dataNames);
						}
					}
					results.count = li.size();
					results.values = li;
				}
				return results;
			}
		};
		return filter;
	}



	@Override
	public Object getItem(final int i)
	{
		// Returns the label string rather than the RemoteOption.
		return visibleItems.get(i).getLabel();
	}



	@Override
	public long getItemId(final int i)
	{
		return i;
	}



	@Override
	public View getView(final int position, View view, final ViewGroup parent)
	{
		RemoteOption element;

		ViewHolder vh;
		if(view == null) {
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			view = layoutInflater.inflate(R.layout.custom_list, null);
			vh = new ViewHolder();
			vh.nameView = (TextView)view.findViewById(R.id.product_name);
			vh.checkBox = (CheckBox)view.findViewById(R.id.checkBox1);
			view.setTag(vh);
			view.setTag(R.id.product_name, vh.nameView);
			view.setTag(R.id.checkBox1, vh.checkBox);
		} else {
			vh = (ViewHolder)view.getTag();
		}

		/** Create Listener on checkbox widget */
		vh.checkBox.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				CheckBox cb = (CheckBox) v;
				RemoteOption element = (RemoteOption)cb.getTag();
				element.setSelected(cb.isChecked());

				SharedPreferences prefs = activity.getSharedPreferences("UniversalTvRemotePrefsFile", Context.MODE_PRIVATE);
				// The stored flag is inverted from its saved value, not copied from the checkbox,
				// and the key's label comes from visibleItems at the captured position.
				boolean status = prefs.getBoolean("CheckBox" + visibleItems.get(position).getLabel(), false); // default=false

				if (status == false) {
					// If status=false -> Set status to true
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("CheckBox" + visibleItems.get(position).getLabel(), true);
					editor.commit();

					Toast.makeText(activity, visibleItems.get(position).getLabel() + " added to favourites",
								   Toast.LENGTH_SHORT).show();
				} else {
					// If status=true -> Set status to false
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("CheckBox" + visibleItems.get(position).getLabel(), false);
					editor.commit();

					Toast.makeText(activity, visibleItems.get(position).getLabel() + " removed from favourites",
								   Toast.LENGTH_SHORT).show();
				}
			}
		});

		element = visibleItems.get(position);
		vh.nameView.setText(element.getLabel());
		// The click listener reads this tag back to update the element's selected flag.
		vh.checkBox.setTag(element);

		SharedPreferences prefs = activity.getSharedPreferences("UniversalTvRemotePrefsFile", Context.MODE_PRIVATE);
		boolean status = prefs.getBoolean("CheckBox" + visibleItems.get(position).getLabel(), false); // default=false
		// The checked state comes from preferences rather than from the element; a missing key
		// counts as unchecked.
		vh.checkBox.setChecked(status);

		return view;
	}
}
