/*
 * Turns horizontal flings on the preview into page changes of the activity's ViewFlipper. Next
 * uses the normal animation pair and previous uses the reverse pair.
 */
package jsn.lockskinlocker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PreviewFlingListener extends GestureDetector.SimpleOnGestureListener {
    final PreviewActivity activity;

    PreviewFlingListener(PreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        try {
            // Flings that drift more than 250 pixels vertically are ignored.
            if (Math.abs(start.getY() - end.getY()) > 250.0f) {
                return false;
            }
            // Example: start x 400, end x 250, velocityX -600 gives a distance of 150, which is
            // over 120, and a speed of 600, which is over 200, so the next view shows. A move of
            // only 100 pixels does nothing.
            if (start.getX() - end.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                activity.viewFlipper.setInAnimation(activity.flipInAnimation);
                activity.viewFlipper.setOutAnimation(activity.flipOutAnimation);
                activity.viewFlipper.showNext();
            } else if (end.getX() - start.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                activity.viewFlipper.setInAnimation(activity.flipInReverseAnimation);
                activity.viewFlipper.setOutAnimation(activity.flipOutReverseAnimation);
                activity.viewFlipper.showPrevious();
            }
        } catch (Exception e) {
        }
        // Always returns false, so the fling is never reported as consumed.
        return false;
    }
}
