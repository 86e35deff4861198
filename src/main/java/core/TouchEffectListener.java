package core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a view while it is pressed; the touch goes on to the view, so its click still fires.
 */
public class TouchEffectListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Half opacity marks the press while the finger is down.
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL also restores opacity when a parent, such as a scrolling list, takes over
                // the touch.
                v.setAlpha(1f);
                break;
        }
        // Returning false leaves the event to the view, so its click and press states still
        // happen.
        return false;
    }
}
