/*
 * A microphone button made of an inflated orb and icon. startRecording and stopRecording swap the
 * icon, orb colour and elevation and reset the orb's scale. Gaining or losing focus animates the
 * orb's zoom. setSoundLevel makes the orb grow with a smoothed level, but only between a start and
 * the next stop. The constructor ends by putting the view in the not-recording state.
 */
package test.wifi.sony.remote.androidauth;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanmero.remote.control.R;

public class SpeechOrbView extends FrameLayout
{
    private ImageView iconView;
    private View orbView;
    /**
     * Smoothed level; 100 maps to maxLevelZoom.
     */
    private int soundLevel = 0;
    /**
     * setSoundLevel does nothing unless this is true.
     */
    private boolean recording = false;

    /**
     * Fractions are read with base 1, so they are plain scale factors.
     */
    private final float focusedZoom;
    private final float maxLevelZoom;
    private final int notRecordingColor;
    private final int recordingColor;
    private final float activeElevation;
    private final float restElevation;

    public SpeechOrbView(Context context)
    {
        this(context, null);
    }

    public SpeechOrbView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SpeechOrbView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.speech_orb, this,
                true);

        orbView = rootView.findViewById(R.id.speech_orb);
        iconView = (ImageView) rootView.findViewById(R.id.speech_icon);

        setFocusable(true);
        // Lets the scaled orb draw beyond this view's bounds.
        setClipChildren(false);

        Resources res = context.getResources();
        focusedZoom = res.getFraction(R.fraction.speech_orb_focused_zoom,
                1, 1);
        maxLevelZoom = res.getFraction(R.fraction.speech_orb_max_level_zoom, 1, 1);
        notRecordingColor = res.getColor(R.color.speech_orb_not_recording);
        recordingColor = res.getColor(R.color.speech_orb_recording);
        activeElevation = res.getDimensionPixelSize(R.dimen.button_elevation_activated);
        this.restElevation = res.getDimensionPixelSize(R.dimen.button_elevation);


        // Must come after the fields are set, because it reads notRecordingColor and
        // restElevation.
        stopRecording();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyElevation(float height)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            iconView.setElevation(height);
            orbView.setElevation(height);
        }
    }

    public void startRecording()
    {
        iconView.setImageResource(R.drawable.btn_mic_closed);
        setOrbColor(recordingColor);


        // Scale is reset to 1 even while focused, until setSoundLevel rescales the orb.
        orbView.setScaleX(1f);
        orbView.setScaleY(1f);

        applyElevation(activeElevation);

        recording = true;
    }

    public void stopRecording()
    {
        iconView.setImageResource(R.drawable.btn_mic_open);
        setOrbColor(notRecordingColor);

        orbView.setScaleX(1f);
        orbView.setScaleY(1f);

        applyElevation(restElevation);

        recording = false;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Only gaining focus changes the icon; losing focus animates the orb back to scale 1 over
        // 200 ms.
        float zoom = gainFocus ? focusedZoom : 1f;

        orbView.animate().scaleX(zoom).scaleY(zoom).setDuration(200).start();

        if (gainFocus) {
            iconView.setImageResource(R.drawable.btn_mic_closed);
        }
    }

    public void setOrbColor(int color)
    {
        // Only a GradientDrawable background is recoloured; any other background is left
        // unchanged.
        if (orbView.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) orbView.getBackground()).setColor(color);
        }
    }

    // Scales the orb with a smoothed sound level while recording.
    public void setSoundLevel(int soundLevel)
    {
        if (!recording) {
            return;
        }
        // A rise moves halfway toward the new level, with integer division; a fall decays the
        // level by 20%, truncated to an int. Example: from 0, readings 80, 80 and then 0 give 40,
        // 60 and 48.
        if (soundLevel > this.soundLevel) {
            this.soundLevel += (soundLevel - this.soundLevel) / 2;
        } else {
            this.soundLevel *= 0.8f;
        }
        float zoomDelta = maxLevelZoom - focusedZoom;
        // Zoom starts at focusedZoom whether or not the view has focus. Example: if focusedZoom
        // were 1.1 and maxLevelZoom 1.4, a level of 60 would give 1.1 + 0.3 × 60 / 100 = 1.28.
        float currentZoom = focusedZoom + (zoomDelta * this.soundLevel / 100);
        orbView.setScaleX(currentZoom);
        orbView.setScaleY(currentZoom);
    }
}
