/*
 * Shows one row per app, with its title and icon, and asks a remote host to bring that app to the
 * front when the row is tapped. The three lists are parallel: index i in titles, appUris and
 * iconUrls must describe the same app. getCount uses only titles, so the other two lists must be
 * at least as long. launchApp sends a JSON setActiveApp request on a new background thread, using
 * the host address and cookie held in static fields of RemoteActivity.
 */
package test.wifi.sony.remote.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.activities.RemoteActivity;

public class AppListAdapter extends BaseAdapter {

    Context context;
    int layoutResId;
    LayoutInflater inflater;

    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> appUris = new ArrayList<String>();
    ArrayList<String> iconUrls = new ArrayList<String>();

    public AppListAdapter(Context context, int layoutResId, ArrayList<String> titles, ArrayList<String> appUris, ArrayList<String> iconUrls) {
        this.context = context;
        this.layoutResId = layoutResId;
        // The caller's lists are stored by reference, so later changes the caller makes to them
        // are what getView reads.
        this.titles = titles;
        this.iconUrls = iconUrls;
        this.appUris = appUris;

        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each call starts its own thread because Android rejects network calls on the main thread; an
     * IOException is only printed, and the caller gets no result or error back.
     */
    public void launchApp(final String uri) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(String.format("http://%s%s", RemoteActivity.hostAddress, "/sony/appControl"));
                    String postData = "{\"method\":\"setActiveApp\",\"params\":[{\"uri\":\""+uri+"\"}],\"id\":10, \"version\":\"1.0\"}";

                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setReadTimeout(7000);
                    urlConnection.setDoOutput(true);

                    urlConnection.addRequestProperty("Content-Type", "application/json");
                    // setRequestProperty replaces any earlier Cookie header with the value
                    // RemoteActivity.cookie holds when the thread runs.
                    urlConnection.setRequestProperty("Cookie", RemoteActivity.cookie);
                    urlConnection.addRequestProperty("Connection", "Close");

                    byte[] postDataBytes = postData.getBytes();

                    // getBytes uses the platform default charset, which is UTF-8 on Android, so
                    // the length counts encoded bytes rather than string characters.
                    urlConnection.addRequestProperty("Content-Length", String.valueOf(postDataBytes.length));

                    urlConnection.getOutputStream().write(postDataBytes);
                    urlConnection.getOutputStream().flush();

                    // getResponseCode completes the exchange; any status other than 200 falls
                    // through without further action.
                    int responseCode = urlConnection.getResponseCode();

                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                        String line;
                        StringBuilder response = new StringBuilder();

                        while ((line = in.readLine()) != null) {
                            response.append(line);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })).start();
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the title, so callers that want data must index the
        // lists directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A recycled row is reused when one is offered, so the text, icon and click listener below
        // must be reset on every call.
        if(convertView == null){
            convertView = inflater.inflate(layoutResId, null);
        }

        TextView title = (TextView) convertView.findViewById(R.id.itemTitle);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.itemCheck);

        title.setText(this.titles.get(position));

        // ImageLoader loads the icon asynchronously, so the row appears before its image arrives.
        ImageLoader.getInstance().displayImage(this.iconUrls.get(position), iconView);

        // A new listener is set on every bind so that a recycled row launches the app at its
        // current position, not the app it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchApp(appUris.get(position));
            }
        });

        return convertView;
    }
}
