/*
 * Turns single-finger gestures on a square view into D-pad key presses delivered through a
 * TrackpadListener. A touch locks onto the first pointer down; once it moves past the tap radius,
 * the dominant axis fixes a direction, and the distance travelled along that axis sets how often
 * RepeatHandler re-sends the key. A lift with no direction sends DPAD_CENTER, while a press that
 * stays still past the long-press timeout reports a hold start and, on lift, a hold end.
 * setListener must run before any touch, because the dispatch paths call the listener directly.
 */
package test.wifi.sony.remote.androidauth;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanmero.remote.control.R;

public class TrackpadView extends View {
    private static final int INVALID_POINTER_ID = -1;

    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;
    private static final int DIRECTION_UP = 3;
    private static final int DIRECTION_DOWN = 4;

    private static final int MSG_DPAD = 0;

    /**
     * Current repeat interval in ms; zero makes RepeatHandler send once more and then stop
     * rescheduling.
     */
    private int repeatDelay = 0;
    /**
     * Set to INVALID_POINTER_ID while idle, so a second finger cannot take over a touch already in
     * progress.
     */
    private int activePointerId = INVALID_POINTER_ID;
    /**
     * Locked at most once per touch by trackMove and cleared only by reset.
     */
    private int direction = DIRECTION_NONE;
    /**
     * Touch origin; clampedDelta pulls it along when the finger moves back, so travel is measured
     * from the last reversal.
     */
    private float startX;
    private float startY;
    private long touchStartTime;
    /**
     * Keeps onHoldStart to one call per touch and tells endTouch to send onHoldEnd instead of
     * DPAD_CENTER.
     */
    private boolean holdTriggered = false;

    /**
     * Cleared whenever the finger is back inside the bounds, which gives one buzz each time the
     * finger leaves.
     */
    private boolean vibrated = false;

    private Vibrator vibrator;

    /**
     * Pixel thresholds and millisecond intervals, all loaded from resources in the constructor.
     */
    private int tapRadius;
    private int tapRadiusSquared;
    private int shortSwipeDistance;
    private int longSwipeDistance;
    private int longIntervalMs;
    private int normalIntervalMs;
    private int shortIntervalMs;
    private int longPressTimeout;

    public interface TrackpadListener {
        void sendKey(int keyCode);
        void onHoldStart();
        void onHoldEnd();
    }

    private TrackpadListener listener;

    private RepeatHandler handler;

    /**
     * Created in the constructor without a Looper, so it runs on the thread that built the view,
     * which is normally the UI thread.
     */
    private class RepeatHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DPAD: {
                    dispatchDirection(direction, false);
                    // Every move event queues its own delayed message, so the extras are dropped
                    // here to leave a single repeat chain pending.
                    removeMessages(MSG_DPAD);
                    if (repeatDelay > 0) {
                        sendEmptyMessageDelayed(MSG_DPAD, repeatDelay);
                    }
                    break;
                }
            }
        }
    }

    public TrackpadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();
        tapRadius = res.getDimensionPixelSize(R.dimen.touchpad_tap_radius);
        // Squared once, so trackMove can compare squared distances without a square root.
        tapRadiusSquared = tapRadius * tapRadius;
        shortSwipeDistance = res.getDimensionPixelSize(R.dimen.touchpad_short_swipe_distance);
        longSwipeDistance = res.getDimensionPixelSize(R.dimen.touchpad_long_swipe_distance);
        longIntervalMs = res.getInteger(R.integer.touchpad_interval_long_ms);
        normalIntervalMs = res.getInteger(R.integer.touchpad_interval_normal_ms);
        shortIntervalMs = res.getInteger(R.integer.touchpad_interval_short_ms);

        ViewConfiguration.get(context);
        longPressTimeout = ViewConfiguration.getLongPressTimeout();

        handler = new RepeatHandler();
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops ancestors such as scroll containers from intercepting the drag partway through.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square on the smaller side, so a 600x400 measurement becomes 400x400.
        int minDimension = Math.min(getMeasuredHeight(), getMeasuredWidth());
        setMeasuredDimension(minDimension, minDimension);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                beginTouch(ev);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                endTouch(ev);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                reset();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                trackPointers(ev);

                // Uses the event's first pointer in view coordinates, so a point at exactly the
                // width or height already counts as outside.
                if (ev.getX() < 0 || ev.getY() < 0 || ev.getX() >= getWidth() || ev.getY() >= getHeight()) {
                    vibrateOnce();
                } else {
                    vibrated = false;
                }
                break;
            }
        }
        // Returning true for every action keeps the rest of each gesture coming to this view.
        return true;
    }

    private void vibrateOnce() {
        if (!vibrated) {
            vibrator.vibrate(100);
            vibrated = true;
        }
    }

    private void beginTouch(MotionEvent ev) {
        // Extra fingers that go down while one is tracked are ignored.
        if (activePointerId == INVALID_POINTER_ID) {
            final int index = ev.getActionIndex();
            final float x = ev.getX(index);
            final float y = ev.getY(index);
            activePointerId = ev.getPointerId(index);
            startX = x;
            startY = y;
            touchStartTime = getTime();
        }
    }

    private void endTouch(MotionEvent ev) {
        final int index = ev.getActionIndex();
        final int pointerId = ev.getPointerId(index);
        // Lifts of any untracked pointer change nothing.
        if (pointerId == activePointerId) {
            // A started hold always sends a hold end when the finger lifts; otherwise a drag that
            // picked a direction sends nothing and a still press sends DPAD_CENTER.
            if (holdTriggered) {
                listener.onHoldEnd();
            } else if (direction == DIRECTION_NONE) {
                listener.sendKey(KeyEvent.KEYCODE_DPAD_CENTER);
            }
            reset();
        }
    }

    private void trackPointers(MotionEvent ev) {
        final int pointerCount = ev.getPointerCount();
        // Pointer indices can shift between events, so the tracked id is looked up again on every
        // move.
        for (int index = 0; index < pointerCount; index++) {
            if (ev.getPointerId(index) == activePointerId) {
                final float x = ev.getX(index);
                final float y = ev.getY(index);
                trackMove(x, y);
            }
        }
    }

    private void trackMove(float x, float y) {
        // Example: tapRadius 20, dx 30, dy -10 gives dist2 1000, which is above 400; |dx| >= |dy|
        // and dx >= 0 choose RIGHT. Ties go to the horizontal axis.
        if (direction == DIRECTION_NONE) {
            float dx = x - startX;
            float dy = y - startY;
            float dist2 = dx * dx + dy * dy;
            if (dist2 > tapRadiusSquared) {
                if (Math.abs(dx) >= Math.abs(dy)) {
                    if (dx >= 0) {
                        direction = DIRECTION_RIGHT;
                    } else {
                        direction = DIRECTION_LEFT;
                    }
                } else {
                    if (dy >= 0) {
                        direction = DIRECTION_DOWN;
                    } else {
                        direction = DIRECTION_UP;
                    }
                }
            }
        }
        // Runs even when no direction is set, so a still press reaches the hold check;
        // clampedDelta then returns 0, which cancels any repeat.
        updateRepeat(clampedDelta(x, y));
    }

    private void updateRepeat(float dist) {
        // Sends at once only when no repeat is queued; otherwise the pending message sends the
        // key, which avoids a press on every move event.
        if (!handler.hasMessages(MSG_DPAD)) {
            // A hold is noticed only on a move event that arrives after the long-press timeout,
            // and only DIRECTION_NONE acts on it.
            boolean holdEvent = (getTime() - touchStartTime) > longPressTimeout;
            dispatchDirection(direction, holdEvent);
        }
        setTimer(dist);
    }

    /**
     * The parameter hides the field; RepeatHandler always passes false, so holds start only from
     * updateRepeat.
     */
    private void dispatchDirection(int direction, boolean holdEvent) {
        switch (direction) {
            case DIRECTION_LEFT:
                listener.sendKey(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case DIRECTION_RIGHT:
                listener.sendKey(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
            case DIRECTION_UP:
                listener.sendKey(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case DIRECTION_DOWN:
                listener.sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case DIRECTION_NONE:
                if (holdEvent && !holdTriggered) {
                    listener.onHoldStart();
                    holdTriggered = true;
                }
                break;
        }
    }

    /**
     * Wall-clock time, so a change to the system clock mid-touch shifts the hold measurement.
     */
    private long getTime() {
        return System.currentTimeMillis();
    }

    // Distance moved along the locked direction; the start point follows the finger when it moves back.
    private float clampedDelta(float x, float y) {
        float distance = 0;
        switch (direction) {
            case DIRECTION_LEFT:
                // Example for LEFT: with startX 100 and the finger at 60, distance is 40; moving
                // back to 120 resets startX to 120 and gives 0.
                if (startX - x < 0) {
                    startX = x;
                }
                distance = startX - x;
                break;
            case DIRECTION_RIGHT:
                if (x - startX < 0) {
                    startX = x;
                }
                distance = x - startX;
                break;
            case DIRECTION_UP:
                if (startY - y < 0) {
                    startY = y;
                }
                distance = startY - y;
                break;
            case DIRECTION_DOWN:
                if (y - startY < 0) {
                    startY = y;
                }
                distance = y - startY;
                break;
        }
        return distance;
    }

    /**
     * More travel gives faster repeats: under tapRadius stops them, and each larger band picks a
     * shorter interval. Example: with short 100 and long 200 px, a distance of 150 falls in the
     * middle band and uses normalIntervalMs.
     */
    private void setTimer(float distance) {
        if (distance < tapRadius) {
            repeatDelay = 0;
            handler.removeMessages(MSG_DPAD);
        } else if (distance < shortSwipeDistance) {
            repeatDelay = longIntervalMs;
            handler.sendEmptyMessageDelayed(MSG_DPAD, repeatDelay);
        } else if (distance < longSwipeDistance) {
            repeatDelay = normalIntervalMs;
            handler.sendEmptyMessageDelayed(MSG_DPAD, repeatDelay);
        } else {
            repeatDelay = shortIntervalMs;
            handler.sendEmptyMessageDelayed(MSG_DPAD, repeatDelay);
        }
    }

    /**
     * Returns to idle after a cancel or a lift of the tracked pointer. It leaves startX, startY
     * and vibrated alone, because the next touch-down overwrites the start point.
     */
    public void reset() {
        activePointerId = INVALID_POINTER_ID;
        direction = DIRECTION_NONE;
        repeatDelay = 0;
        handler.removeMessages(MSG_DPAD);
        holdTriggered = false;
    }

    public void setListener(TrackpadListener listener) {
        this.listener = listener;
    }
}
