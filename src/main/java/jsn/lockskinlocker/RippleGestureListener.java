package jsn.lockskinlocker;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tracks long presses for a ripple layout. Each new press clears longClickConsumed, and a long
 * press passes to the child's long-click handling.
 */
class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MaterialRippleLayout layout;

    RippleGestureListener(MaterialRippleLayout materialRippleLayout) {
        layout = materialRippleLayout;
    }

    public boolean onDown(MotionEvent event) {
        layout.longClickConsumed = false;
        return super.onDown(event);
    }

    public void onLongPress(MotionEvent event) {
        // If the child consumes the long click, this flag stops RippleClickRunnable from sending a
        // click afterwards. startRipple(null) is then called when hover is on, and the press is
        // cancelled.
        layout.longClickConsumed = layout.childView.performLongClick();
        if (layout.longClickConsumed) {
            if (layout.hoverEnabled) {
                layout.startRipple(null);
            }
            layout.cancelPressed();
        }
    }
}
