package jsn.lockskinlocker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Test
    public void showsTheLockScreenLookAndSwipesTurnPages() throws Exception {
        Bitmap stored = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.rgb(200, 20, 90));
        Host.prefs().edit().putString("GetBg", WallpaperPreview.encodeBitmap(stored))
                .putString("time_enable", "true").putString("date_enable", "true").commit();

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        Host.settle(300);

        Bitmap shown = ((BitmapDrawable) preview.backgroundLayout.getBackground()).getBitmap();
        assertEquals(Color.rgb(200, 20, 90), shown.getPixel(1, 1));
        assertEquals(new SimpleDateFormat("hh:mm aa").format(Calendar.getInstance().getTime()),
                preview.timeView.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(Calendar.getInstance().getTime()),
                preview.dateView.getText().toString());

        assertEquals(1, preview.viewFlipper.getDisplayedChild());
        Host.swipe(preview.getWindow().getDecorView(), 300, 20);
        assertEquals(0, preview.viewFlipper.getDisplayedChild());
        Host.swipe(preview.getWindow().getDecorView(), 20, 300);
        assertEquals(1, preview.viewFlipper.getDisplayedChild());
    }
}
