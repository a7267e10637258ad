/*
 * A dialog that asks for a pairing PIN and reports the outcome to its host activity through
 * PairingListener; onAttach rejects any host that does not implement it. Every onResume clears the
 * field and raises the keyboard. OK submits the PIN and locks the inputs. Cancel, focus leaving
 * the field, or a pause before submitting each report a cancel. The submitted flag links these
 * paths, so a pause after OK does not also cancel.
 */
package test.wifi.sony.remote.pairing;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.lanmero.remote.control.R;

public class PairingFragment extends DialogFragment {

    /**
     * True from the OK click until the next onResume; while it is true, cancelPairing does not
     * report a cancel.
     */
    private boolean submitted;
    private EditText pinField;
    private Button okButton, cancelButton;
    private PairingListener listener;

    private View rootView;

    private void cancelPairing(){
        if(!submitted){
            listener.cancel();
        }

        hideKeyboard();
    }

    /**
     * Uses getActivity and pinField, so it works only after onCreateView and while the fragment is
     * attached.
     */
    private void hideKeyboard(){
        InputMethodManager inputMethodManager =(InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
    }

    private void showKeyboard(){
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        pinField.requestFocus();
        // Moves the cursor to the end of the text, which is position 0 right after onResume clears
        // the field.
        pinField.setSelection(pinField.getText().length());
        mgr.showSoftInput(pinField, 0);
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);

        // Failing at attach time exposes a wrong host immediately, rather than as a null listener
        // at the first click.
        if (!(activity instanceof PairingListener)) {
            throw new ClassCastException(activity.toString() +
                    " must implement PairingListener");
        }

        listener = (PairingListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_pairing, container, false);
        pinField = (EditText) rootView.findViewById(R.id.pairing_pin);
        pinField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                // Losing focus counts as a cancel unless a PIN was already submitted.
                if(!focused) {
                    cancelPairing();
                }
            }
        });

        cancelButton = (Button) rootView.findViewById(R.id.pairing_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
                listener.cancel();
            }
        });

        okButton = (Button) rootView.findViewById(R.id.pairing_ok);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the listener runs so that a pause or focus loss it triggers does not
                // report a cancel as well.
                submitted = true;
                hideKeyboard();
                okButton.setEnabled(false);
                pinField.setEnabled(false);
                PairingFragment.this.listener.submitPin(pinField.getText().toString());
            }
        });

        return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();

        cancelPairing();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Resets the state so a dialog shown again after a submit can submit or cancel once more.
        submitted = false;
        pinField.setText("");

        showKeyboard();
    }

    public interface PairingListener {
        public void submitPin(String pin);
        public void cancel();
    }
}
