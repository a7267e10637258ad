/*
 * Draws the round gamepad thumb. Every constructor calls setup, which reads the shared joystick
 * diameter and, on Lollipop and later, gives the view an oval outline of that size so its
 * elevation shadow is round.
 */
package test.wifi.sony.remote.androidauth;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lanmero.remote.control.R;

public class JoystickView extends AppCompatImageView
{

    /**
     * Same dimension that GamepadView uses to size this view.
     */
    private int diameter;

    public JoystickView(Context context)
    {
        super(context);
        setup();
    }

    public JoystickView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup();
    }

    public JoystickView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyOutline()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            setOutlineProvider(new ViewOutlineProvider()
            {
                @Override
                public void getOutline(View view, Outline outline)
                {
                    // The outline uses the stored diameter rather than the view's current bounds,
                    // and reads the field each time it is asked.
                    outline.setOval(0, 0, diameter, diameter);
                }
            });
        }
    }

    /**
     * Public, so calling it again re-reads the dimension; the provider picks up the new value when
     * the outline is next requested.
     */
    public void setup()
    {
        diameter = getContext().getResources().getDimensionPixelSize(R.dimen.gp_joystick_diameter);
        applyOutline();
    }
}
