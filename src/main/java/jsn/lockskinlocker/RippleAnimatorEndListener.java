/*
 * When a ripple animation ends, resets the ripple unless it is persistent, runs the deferred
 * action when delayed clicks are on, and releases the child's pressed state.
 */
package jsn.lockskinlocker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RippleAnimatorEndListener extends AnimatorListenerAdapter {
    final MaterialRippleLayout layout;
    final Runnable endAction;

    RippleAnimatorEndListener(MaterialRippleLayout materialRippleLayout, Runnable runnable) {
        layout = materialRippleLayout;
        endAction = runnable;
    }

    public void onAnimationEnd(Animator animator) {
        // A radius of 0 and the default alpha return the ripple to its idle look. Persistent
        // ripples keep their final size and alpha.
        if (!layout.ripplePersistent) {
            layout.setRadius(0.0f);
            layout.setRippleAlpha(layout.defaultRippleAlpha);
        }
        if (endAction != null && layout.delayClick) {
            endAction.run();
        }
        // Pressed is cleared last, after any deferred action has run.
        layout.childView.setPressed(false);
    }
}
