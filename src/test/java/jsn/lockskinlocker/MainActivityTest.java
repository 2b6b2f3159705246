/*
 * Checks MainActivity with no network: the bundled banners fill the pager, the lock starts off,
 * and destroying the screen cancels its slideshow timer.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void stopSlideshows() {
        // Cancels the timers of screens made by Host.main, which would keep running into the next
        // test.
        Host.stopSlideshows();
    }

    @Before
    public void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // No active network, so the screen uses its bundled banners instead of fetching.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startsOfflineWithBundledBannersAndLockOff() {
        MainActivity activity = Host.main();

        ViewPager banners = activity.findViewById(R.id.pager_view);
        assertEquals(AppConfig.bannerImages.length, banners.getAdapter().getCount());
        assertEquals("Your Lock Screen is deactivated currently ! click to enable now",
                ((TextView) activity.findViewById(R.id.msg_text)).getText().toString());
        assertFalse(activity.lockSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_view1).getVisibility());
    }

    @Test
    public void closingTheScreenStopsItsSlideshow() {
        // Built directly, not through Host.main, so only destroy() can cancel this timer.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();

        screen.pause().stop().destroy();

        // java.util.Timer throws IllegalStateException on schedule once cancelled, which shows
        // destroy() cancelled it.
        assertThrows(IllegalStateException.class, () -> screen.get().slideTimer.schedule(new TimerTask() {
            public void run() { }
        }, 1000));
    }
}
