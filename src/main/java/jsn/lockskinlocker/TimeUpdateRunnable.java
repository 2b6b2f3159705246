/*
 * Sets the preview's clock text to the current time in a font from assets.
 */
package jsn.lockskinlocker;

import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Date;

class TimeUpdateRunnable implements Runnable {
    final PreviewActivity activity;

    TimeUpdateRunnable(PreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void run() {
        try {
            Date date = new Date();
            // hh:mm aa gives 12-hour time with a marker in the default locale, for example 02:05
            // PM for 14:05.
            String time = new SimpleDateFormat("hh:mm aa").format(date);
            activity.timeView.setText(time);
            // The font is loaded from assets on every run. A missing asset throws and is
            // swallowed, but only after the text has already been updated.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "georgia.ttf");
            activity.timeView.setTypeface(typeface, Typeface.NORMAL);
        } catch (Exception e) {
        }
    }
}
