/*
 * Renders channel rows from items added through ArrayAdapter, each showing the channel's name, its
 * id as a subtitle, and its number.
 */
package test.wifi.sony.remote.channels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.connectsdk.core.ChannelInfo;
import com.lanmero.remote.control.R;

public class ChannelAdapter extends ArrayAdapter<ChannelInfo> {

    private ChannelInfo selectedChannel;
    private int layoutResId;

    public ChannelAdapter(Context context, int layoutResId) {
        // getView inflates layoutResId itself, so the value passed to super is used only by
        // ArrayAdapter's own bookkeeping.
        super(context, layoutResId);

        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelInfo channel;
        TextView title;
        TextView subTitle;
        TextView number;

        if (convertView == null) {
            convertView = View.inflate(getContext(), layoutResId, null);
        }

        // getItem indexes the list filled through add or addAll. The layout must contain
        // itemTitle, itemSubTitle and itemNumber, otherwise the setText calls below hit null
        // views.
        channel = getItem(position);

        title = (TextView) convertView.findViewById(R.id.itemTitle);
        subTitle = (TextView) convertView.findViewById(R.id.itemSubTitle);
        number = (TextView) convertView.findViewById(R.id.itemNumber);

        title.setText(channel.getName());
        subTitle.setText(channel.getId());
        number.setText(channel.getNumber());

        channel.equals(selectedChannel);

        return convertView;
    }
}
