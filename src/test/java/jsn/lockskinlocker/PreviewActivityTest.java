/*
 * Checks that PreviewActivity renders the stored lock-screen look: the background decoded from the
 * "GetBg" preference, time and date texts, and a ViewFlipper whose pages swipes move between.
 */
package jsn.lockskinlocker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Test
    public void showsTheLockScreenLookAndSwipesTurnPages() throws Exception {
        // A 4x4 bitmap of one colour, so reading a single pixel after decoding shows the stored
        // image came back unchanged.
        Bitmap stored = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.rgb(200, 20, 90));
        Host.prefs().edit().putString("GetBg", WallpaperPreview.encodeBitmap(stored))
                .putString("time_enable", "true").putString("date_enable", "true").commit();

        // Taken before the activity starts, so showsTimeSince can accept any clock value from this
        // moment on.
        long started = System.currentTimeMillis();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        Host.settle(300);

        Bitmap shown = ((BitmapDrawable) preview.backgroundLayout.getBackground()).getBitmap();
        assertEquals(Color.rgb(200, 20, 90), shown.getPixel(1, 1));
        assertTrue(Host.showsTimeSince(started, "hh:mm aa", preview.timeView.getText()));
        assertTrue(Host.showsTimeSince(started, "EEEE, MMMM d", preview.dateView.getText()));

        // The flipper starts on child 1; a swipe from 300 to 20 goes to child 0 and the reverse
        // swipe returns to 1.
        assertEquals(1, preview.viewFlipper.getDisplayedChild());
        Host.swipe(preview.getWindow().getDecorView(), 300, 20);
        assertEquals(0, preview.viewFlipper.getDisplayedChild());
        Host.swipe(preview.getWindow().getDecorView(), 20, 300);
        assertEquals(1, preview.viewFlipper.getDisplayedChild());
    }
}
