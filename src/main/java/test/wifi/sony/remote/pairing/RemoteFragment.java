/*
 * A dialog that turns an integer connection state into a status line and a progress spinner.
 * setConnectionState may be called before the view exists: the value is then only stored, and
 * onCreateView applies it, while later calls update the view at once.
 */
package test.wifi.sony.remote.pairing;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmero.remote.control.R;

/**
 * Shows the state of the connection to the TV (RemoteActivity's numbers, 1 connected to
 * 7 no service) while the trackpad, keyboard or mic waits for it.
 */
public class RemoteFragment extends DialogFragment {

    private TextView statusText;
    private ProgressBar progress;
    /**
     * Starts at 7, which falls to the default case, so the dialog shows not connected until a
     * state arrives.
     */
    private int connectionState = 7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_remote, container, false);
        statusText = (TextView) rootView.findViewById(R.id.remote_status);
        progress = (ProgressBar) rootView.findViewById(R.id.remote_progress);
        showState();
        return rootView;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
        if (statusText != null) {
            showState();
        }
    }

    private void showState() {
        switch (connectionState) {
            case 1:
                statusText.setText(R.string.remote_state_connected);
                break;
            // Connecting, starting and binding are the states that wait.
            case 2:
            case 5:
            case 6:
                statusText.setText(R.string.remote_state_connecting);
                break;
            default:
                statusText.setText(R.string.remote_state_not_connected);
                break;
        }
        // The spinner shows for exactly the states that display the connecting text, 2, 5 and 6;
        // every other value, unknown ones included, hides it.
        progress.setVisibility(connectionState == 2 || connectionState == 5 || connectionState == 6 ? View.VISIBLE : View.GONE);
    }
}
