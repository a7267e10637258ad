/*
 * Turns touches on a round pad into D-pad key presses. The first pointer to land on the centred
 * thumb becomes the active pointer. Its offset from the view centre is mapped by angle to a
 * direction bitmask, and only the bits that change are sent to the listener as key down or up
 * events. After every touch event the thumb is moved to follow that pointer, clamped to the view's
 * edge, and raised while a direction is held. setListener must be called before a touch reaches a
 * direction, or sendKey throws.
 */
package test.wifi.sony.remote.androidauth;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import com.lanmero.remote.control.R;

/**
 * A view representing a simple D-Pad game controller.
 */
public class GamepadView extends FrameLayout
{
    // Direction bits: 1 = up, 2 = down, 4 = left, 8 = right
    private static final Map<Integer, int[]> keyMasks = new HashMap<Integer, int[]>()
    {{
            // Each bit maps to its own keycodes, so a diagonal such as 10 (down plus right) sends
            // two keys.
            put(1, new int[]{KeyEvent.KEYCODE_DPAD_UP});
            put(2, new int[]{KeyEvent.KEYCODE_DPAD_DOWN});
            put(4, new int[]{KeyEvent.KEYCODE_DPAD_LEFT});
            put(8, new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
        }};

    private KeyListener listener;
    /**
     * The bitmask last sent to the listener; updateKeyState diffs each new mask against it.
     */
    private int keyState = 0;
    /**
     * Raw view coordinates of the latest tracked touch, read by onTouchEvent to place the thumb.
     */
    private float touchX = 0, touchY = 0;

    private View thumbView;
    /**
     * -1 means no pointer is driving the pad.
     */
    private int activePointerId = -1;

    private int centerRadius, activeElevation, restElevation;

    public GamepadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        int thumbDiameter = context.getResources().getDimensionPixelSize(R.dimen.gp_joystick_diameter);
        // Squared, as directionFor needs: the dead zone is the resting thumb's own radius.
        centerRadius = (thumbDiameter / 2) * (thumbDiameter / 2);
        activeElevation = context.getResources().getDimensionPixelSize(R.dimen.button_elevation_activated);
        restElevation = context.getResources().getDimensionPixelSize(R.dimen.button_elevation);
        // The thumb rests at the centre, where the hit test in onPointerDown looks for it.
        thumbView = new JoystickView(context);
        addView(thumbView, new LayoutParams(thumbDiameter, thumbDiameter, Gravity.CENTER));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyElevation(float elevation)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            thumbView.setElevation(elevation);
        }
    }

    private static float lengthSquared(float x, float y)
    {
        return (x * x) + (y * y);
    }


    /* Key handling code */

    private void updateKeyState(int newKeyState)
    {
        // Each flag is either the cached Boolean.TRUE or null, so the reference comparison below
        // is really a test of whether the bit is set.
        Boolean currentState, newState;

        for (Map.Entry<Integer, int[]> entry : keyMasks.entrySet())
        {
            newState =   (entry.getKey() & newKeyState) != 0 ? true : null;
            currentState = (entry.getKey() & keyState) != 0 ? true : null;
            int action = (newState != null ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP);

            // Only changed bits produce events. Example: keyState 10 and new mask 2 send just
            // ACTION_UP for DPAD_RIGHT. Events for different bits follow the HashMap's iteration
            // order.
            if (newState != currentState)
            {
                for (int keypress : entry.getValue())
                {
                    sendKey(action, keypress);
                }
            }
        }
        keyState = newKeyState;
    }

    private void sendKey(int action, int keycode)
    {
        if (listener == null)
        {
            // Any touch that yields a direction before setListener has been called throws out of
            // onTouchEvent.
            throw new NullPointerException("Cannot send keycodes before assigning a listener.");
        }

        listener.onKey(action, keycode);
    }

    /* Touch handling code */

    private void onPointerDown(MotionEvent event)
    {
        // For ACTION_DOWN the action index is 0; for ACTION_POINTER_DOWN it is the pointer that
        // just landed.
        int index = event.getActionIndex();
        int pId = event.getPointerId(index);
        float x = event.getX(index), y = event.getY(index);

        touchX = x;
        touchY = y;

        x -= (getWidth() / 2);
        y -= (getHeight() / 2);

        float actualThumbRadius = thumbView.getWidth() / 2;

        // Hit test against the thumb's resting circle around the view centre. Example: a 100 px
        // thumb gives radius 50, and an offset of (40, 40) has 3200 > 2500, so the touch is
        // ignored.
        if (lengthSquared(x, y) > actualThumbRadius * actualThumbRadius)
        {
            return;
        }

        // While one pointer is active, further pointers are ignored.
        if (activePointerId == -1)
        {
            activePointerId = pId;
            updateKeyState(directionFor((int) x, (int) y));
        }
    }

    private void updateThumb(boolean touching, float x, float y, int direction)
    {
        // With no active pointer the thumb is recentred.
        if (!touching)
        {
            x = getWidth() / 2;
            y = getHeight() / 2;
        }

        if (direction != 0)
        {
            applyElevation(activeElevation);
        }
        else
        {
            applyElevation(restElevation);
        }

        x -= (getWidth() / 2);
        y -= (getHeight() / 2);

        // The thumb follows the touch freely inside the view's radius and is clamped to its edge
        // outside it.
        float viewRadius = getWidth() / 2;

        double angle;

        // Inside the circle of radius width/2, the offset is turned into a top-left position so
        // the thumb's centre sits under the touch. Example: in a 300 px view with a 100 px thumb,
        // offset (20, 0) gives setX 20 + 150 - 50 = 120.
        if (lengthSquared(x, y) < viewRadius * viewRadius)
        {
            float finalX = x, finalY = y;
            // Within the outer ring
            finalX += (getWidth() / 2) - (thumbView.getWidth() / 2);
            finalY += (getHeight() / 2) - (thumbView.getHeight() / 2);

            thumbView.setX(finalX);
            thumbView.setY(finalY);
        }
        else
        {
            // Outside that circle the thumb is placed on it along the touch's angle. Example:
            // offset (0, 400) in a 300 px view gives angle π/2, ax 100 and ay 250, so the thumb's
            // centre sits on the bottom edge.
            angle = Math.atan2(y, x);

            // Normalize to [0, 2π]
            angle = (Math.toDegrees(angle) + 360) % 360 / 360 * (2 * Math.PI);

            // Width is used as the radius for both axes.
            float outerRadius = getWidth() / 2;

            double ax = getWidth() / 2 + (outerRadius * Math.cos(angle)) - thumbView.getWidth() / 2;
            double ay = getHeight() / 2 + (outerRadius * Math.sin(angle)) - thumbView.getHeight() / 2;

            thumbView.setX((float) ax);
            thumbView.setY((float) ay);
        }
    }

    private int directionFor(int x, int y)
    {
        int direction = 8; // right

        // Both sides are squared lengths, so this is a dead zone the size of the thumb. Example: a
        // diameter of 100 gives 2500, and offset (30, 30) has 1800, so 0 is returned.
        if (lengthSquared(x, y) < centerRadius)
        {
            return 0;
        }

        // Get the angle of this direction
        double angle = Math.atan2(y, x);

        // Convert radians to degrees and shift by 5 degrees
        int deg = (int) (angle * 360 / (2 * Math.PI)) + 360 - 5;

        // Wrap to [0, 360)
        deg = deg % 360;

        // Segments to direction bits (screen y grows downwards)

        if (deg <= 27) // right
        {
            // Values above 333 match no branch and keep the initial 8, so right covers both ends
            // of the range. Example: (100, 100) gives 45 + 355 = 400, which wraps to 40 and yields
            // 10.
            direction = 8;
        }
        else if (deg <= 63) // right, down
        {
            direction = 10;
        }
        else if (deg <= 117) // down
        {
            direction = 2;
        }
        else if (deg <= 153) // down, left
        {
            direction = 6;
        }
        else if (deg <= 207) // left
        {
            direction = 4;
        }
        else if (deg <= 243) // left, up
        {
            direction = 5;
        }
        else if (deg <= 297) // up
        {
            direction = 1;
        }
        else if (deg <= 333) // up, right
        {
            direction = 9;
        }

        return direction;
    }

    private void onPointerUp(MotionEvent event)
    {
        int index = event.getActionIndex();
        int pId = event.getPointerId(index);

        // Only lifting the active pointer releases the keys and frees the slot for a new touch.
        if (pId == activePointerId)
        {
            updateKeyState(0);
            activePointerId = -1;
        }
    }

    /**
     * Move events carry every pointer, so the loop picks out the active one. There is no hit test
     * here, so dragging off the thumb keeps steering.
     */
    private void onPointerMove(MotionEvent event)
    {
        int pCount = event.getPointerCount();

        for (int i = 0; i < pCount; i++)
        {
            int pId = event.getPointerId(i);

            if (pId != activePointerId)
            {
                continue;
            }

            // Coordinates are truncated to ints before the direction lookup, and touchX/touchY
            // keep the truncated values.
            int x = (int) event.getX(i);
            int y = (int) event.getY(i);

            x -= (getWidth() / 2);
            y -= (getHeight() / 2);

            touchX = (int) event.getX(i);
            touchY = (int) event.getY(i);

            updateKeyState(directionFor(x, y));
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        // The parent is asked not to intercept this view's touches while it is attached; detaching
        // releases the request.
        getParent().requestDisallowInterceptTouchEvent(true);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        getParent().requestDisallowInterceptTouchEvent(false);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;

            case MotionEvent.ACTION_MOVE:
                onPointerMove(event);
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture releases every held key, as a lift of the active pointer
                // would.
                updateKeyState(0);
                activePointerId = -1;
                break;
        }

        // The thumb is updated after every event, whichever branch ran.
        if (activePointerId != -1)
        {
            updateThumb(true, touchX, touchY, keyState);
        }
        else
        {
            updateThumb(false, 0, 0, keyState);
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    public void setListener(KeyListener listener)
    {
        this.listener = listener;
    }

    public interface KeyListener
    {
        /**
         * action is KeyEvent.ACTION_DOWN or ACTION_UP, and keyCode is one of the DPAD codes in
         * keyMasks.
         */
        void onKey(int action, int keyCode);
    }
}
