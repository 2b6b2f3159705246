/*
 * Checks the wallpaper picker flow offline. WallpaperActivity lists ten backgrounds in a grid and
 * passes the tapped position to WallpaperPreview as the "id" extra. WallpaperPreview shows that
 * background and, on "set", stores it in the "GetBg" preference and returns to the list. Each
 * screen's back key is checked against the activity it starts.
 */
package jsn.lockskinlocker;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        Host.offline();
    }

    @Test
    public void listShowsTenBackgroundsATapOpensItsPreviewAndBackGoesHome() {
        WallpaperActivity list = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.grid_img);
        assertEquals(10, grid.getAdapter().getCount());

        // performItemClick with position 3 calls the grid's item listener as a tap would, and the
        // preview receives 3 unchanged as its id.
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(WallpaperPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, preview.getIntExtra("id", -1));

        list.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewSetsTheBackgroundTheLockScreenThenShows() {
        Intent intent = new Intent(app, WallpaperPreview.class).putExtra("id", 2);
        WallpaperPreview preview = Robolectric.buildActivity(WallpaperPreview.class, intent).setup().get();
        ImageView shown = preview.findViewById(R.id.preview);
        // Id 2 shows bg_3_temp: here the id is one less than the number in the resource name.
        assertEquals(R.drawable.bg_3_temp, shadowOf(shown.getDrawable()).getCreatedFromResId());

        preview.findViewById(R.id.set).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(WallpaperActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Background is Set Scucessfully....!", ShadowToast.getTextOfLatestToast());

        // The stored string must decode, through Lock_activity's decoder, to a bitmap equal pixel
        // by pixel to the decoded resource, so the round trip loses nothing.
        Bitmap expected = BitmapFactory.decodeResource(app.getResources(), R.drawable.bg_3_temp);
        Bitmap stored = Lock_activity.decodeBase64Bitmap(Host.prefs().getString("GetBg", ""));
        assertTrue(expected.sameAs(stored));
    }

    @Test
    public void previewBackReturnsToTheList() {
        Intent intent = new Intent(app, WallpaperPreview.class).putExtra("id", 0);
        WallpaperPreview preview = Robolectric.buildActivity(WallpaperPreview.class, intent).setup().get();

        preview.findViewById(R.id.back).performClick();
        assertEquals(WallpaperActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
