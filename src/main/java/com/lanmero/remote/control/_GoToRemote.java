/*
 * Shows the brand adapter held by _FirstScreen in a list, after applying the saved theme. Text
 * typed in the search field filters that same adapter object. A tap passes the tapped brand's
 * label to _MyFavourites.openRemote.
 */
package com.lanmero.remote.control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;

/**
 * The brand list: every brand of _FirstScreen.brandAdapter with its favourite checkbox, a search
 * field that filters by the typed prefix, and a tap that opens the brand's remote through
 * _MyFavourites' label-to-screen table.
 */
public class _GoToRemote extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		//=================== To set the theme ======================
		final SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);

		// The saved value is read up to three times. A missing key counts as "themeBlack", and any
		// value that is not recognised also falls through to the black theme.
		if (themePrefs.getString("selected_theme","themeBlack").equals("themeChoco"))
		{
			this.setTheme(R.style.ChocoTheme);
		} else if (themePrefs.getString("selected_theme","themeBlack").equals("themeGray")){
			this.setTheme(R.style.GrayTheme);
		} else if (themePrefs.getString("selected_theme","themeBlack").equals("themePink")){
			this.setTheme(R.style.PinkTheme);
		} else{
			this.setTheme(R.style.BlackTheme);
		}

		//keep the device orientation in landscape mode for large screens
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				==Configuration.SCREENLAYOUT_SIZE_LARGE ) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// setTheme runs before super.onCreate and setContentView so that the layout's views are
		// inflated with the chosen style.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_go_to_remote);

		ListView list = (ListView) findViewById(R.id.list_view_brands);
		list.setAdapter(_FirstScreen.brandAdapter);

		EditText search = (EditText) findViewById(R.id.search_brand);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The whole current text is passed as the constraint on every change, not just the
				// characters that changed.
				_FirstScreen.brandAdapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list and this lookup use the same adapter, so the position indexes the rows
				// as currently shown, including after a filter. The cast assumes the adapter's
				// items are strings.
				_MyFavourites.openRemote(_GoToRemote.this, (String) _FirstScreen.brandAdapter.getItem(position));
			}
		});
	}
}
