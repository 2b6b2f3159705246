/*
 * Forwards each touch on the view to the activity's gesture detector and reports it consumed
 * exactly when the detector does.
 */
package jsn.lockskinlocker;

import android.view.MotionEvent;
import android.view.View;

class PreviewTouchListener implements View.OnTouchListener {
    final PreviewActivity activity;

    PreviewTouchListener(PreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
