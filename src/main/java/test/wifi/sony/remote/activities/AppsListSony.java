/*
 * Fetches the TV's list of installed apps and shows it in a ListView. onCreate sets the layout,
 * starts an ad load, finds the list view and then calls loadApps. loadApps works on a background
 * thread. It POSTs a getApplicationList JSON request, parses the reply into three parallel lists,
 * builds an AppListAdapter from them and attaches it on the UI thread. The other lifecycle
 * overrides only call super.
 */
package test.wifi.sony.remote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.channels.AppListAdapter;

/**
 * Lists the apps reported by the TV and shows them in a ListView. The request is sent over HTTP to
 * the address held in RemoteActivity.hostAddress.
 */
public class AppsListSony extends Activity {

	public ListView appList;
	public AppListAdapter adapter;
	AdView adView;

	/**
	 * Parallel lists: index k of titles, icons and uris describes the same app. They are filled on
	 * the worker thread and never cleared, so calling loadApps again appends a second copy of
	 * every entry.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> icons = new ArrayList<String>();
	ArrayList<String> uris = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_apps_list_sony);

		adView = (AdView) this.findViewById(R.id.adViewWifi);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// This must be set before loadApps runs, because the UI-thread runnable posted by the
		// worker calls setAdapter on it.
		appList = (ListView) findViewById(R.id.appListView);

		loadApps();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void loadApps() {
		// Network I/O is done on a new thread because Android rejects it on the main thread with
		// NetworkOnMainThreadException.
		new Thread(new Runnable() {
			public void run() {

				try {

					// RemoteActivity.hostAddress must already be set; while it is null the request
					// goes to host "null" and fails.
					String postUrl = String.format(
							"http://%s%s",
							RemoteActivity.hostAddress,
							"/sony/appControl");
					HttpURLConnection conn = (HttpURLConnection) new URL(
							postUrl).openConnection();
					conn.setRequestMethod("POST");
					// Only the wait for response data is bounded, to 7000 ms; the connection
					// attempt itself has no timeout set here.
					conn.setReadTimeout(7000);
					conn.setDoOutput(true);
					conn.addRequestProperty("Content-Type", "application/json");
					// The value in RemoteActivity.cookie is sent as it stands; if it is null, the
					// header carries no session cookie.
					conn.setRequestProperty("Cookie", RemoteActivity.cookie);
					conn.addRequestProperty("Connection", "Close");
					String line = "{\"id\":3,\"method\":\"getApplicationList\",\"version\":\"1.0\",\"params\":[\"1.0\"]}";
					byte[] outputBytes = line.getBytes();
					// The length is the byte count of the body in the default charset. The body is
					// plain ASCII, so this equals its character count.
					conn.addRequestProperty("Content-Length",
							String.valueOf(outputBytes.length));
					OutputStream os = conn.getOutputStream();
					os.write(outputBytes);

					os.flush();

					// Any status other than 200 is skipped silently, so the list stays without an
					// adapter.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(conn.getInputStream()));
						StringBuilder sb = new StringBuilder();
						String outS;
						while ((outS = reader.readLine()) != null) {
							sb.append(outS);
						}
						JSONObject obj = new JSONObject(sb.toString());

						JSONArray jArray = obj.getJSONArray("result");
						System.out.println("*****JARRAY*****" + jArray.length());

						// The reply is expected as {"result":[[{"title":..,"icon":..,"uri":..},
						// ...]]}, and only the first inner array is read. A missing key makes
						// getString throw, which ends the loop; entries already added stay in the
						// lists but get no adapter.
						JSONArray jarray1 = jArray.getJSONArray(0);

						for (int k = 0; k < jarray1.length(); k++) {
							JSONObject jobj = jarray1.getJSONObject(k);
							titles.add(jobj.getString("title"));
							icons.add(jobj.getString("icon"));
							uris.add(jobj.getString("uri"));

						}

						adapter = new AppListAdapter(getApplicationContext(),
								R.layout.app_item_sony, titles,
								uris, icons);

						// Views may only be touched on the main thread, so the adapter is attached
						// through runOnUiThread.
						runOnUiThread(new Runnable() {
							public void run() {
								appList.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}
						});

					}

				} catch (IOException | JSONException e1) {
					// Failures are only printed, so the user sees an empty list and gets no error
					// message.
					e1.printStackTrace();
				}
			}
		}).start();
	}

}
