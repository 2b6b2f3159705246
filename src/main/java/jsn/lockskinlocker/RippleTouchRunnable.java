/*
 * Applies a deferred press to the ripple layout's child view.
 */
package jsn.lockskinlocker;

import android.view.MotionEvent;

final class RippleTouchRunnable implements Runnable {
    final MaterialRippleLayout layout;
    private final MotionEvent event;

    public RippleTouchRunnable(MaterialRippleLayout materialRippleLayout, MotionEvent event) {
        layout = materialRippleLayout;
        this.event = event;
    }

    public void run() {
        // Clears the pending flag, then replays the stored event to the child with long-click
        // turned off, so the child's own handler does not start a long press. The child is then
        // marked pressed.
        layout.pressPending = false;
        layout.childView.setLongClickable(false);
        layout.childView.onTouchEvent(event);
        layout.childView.setPressed(true);
        if (layout.hoverEnabled) {
            layout.startHover();
        }
    }
}
