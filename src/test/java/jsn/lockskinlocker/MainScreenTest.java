/*
 * Drives the main screen offline: each shortcut opens its screen, the lock row stores its state
 * and starts or stops MyService, and back leads to the exit screen. start() goes offline before
 * Host.main so no feed is fetched, and the After method cancels the slideshow timers Host.main
 * tracked.
 */
package jsn.lockskinlocker;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jsn.lockskinlocker.services.MyService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    @After
    public void stopSlideshows() {
        Host.stopSlideshows();
    }

    @Before
    public void start() {
        Host.offline();
        main = Host.main();
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        // views and screens are parallel arrays: the image, row and card of each shortcut open the
        // same screen.
        int[] views = {R.id.img_wallpaper, R.id.rel_wallpaper, R.id.card_walpaper, R.id.img_password, R.id.rel_password,
                R.id.card_password, R.id.img_setting, R.id.rel_setting, R.id.card_setting};
        Class<?>[] screens = {WallpaperActivity.class, WallpaperActivity.class, WallpaperActivity.class,
                PasswordSetting.class, PasswordSetting.class, PasswordSetting.class,
                MainSetting.class, MainSetting.class, MainSetting.class};
        for (int i = 0; i < views.length; i++) {
            main.findViewById(views[i]).performClick();
            // Each check takes the next started intent off the queue, so it sees only the intent
            // from that click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void lockToggleStoresStateAndStartsOrStopsTheService() {
        TextView message = main.findViewById(R.id.msg_text);

        // The first click turns the lock on: lockoff becomes 10 and the service starts.
        main.findViewById(R.id.rel_active).performClick();
        assertEquals(10, Host.prefs().getInt("lockoff", 0));
        assertTrue(main.lockSwitch.isChecked());
        assertEquals("Lock Screen is enable", message.getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The second click turns it off: lockoff becomes 100 and the service stops.
        main.findViewById(R.id.rel_active).performClick();
        assertEquals(100, Host.prefs().getInt("lockoff", 0));
        assertEquals("Your Lock Screen is deactivated currently ! click to enable now", message.getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // A fresh screen reads the stored 100 and shows the switch off.
        MainActivity again = Host.main();
        assertEquals(false, again.lockSwitch.isChecked());
    }

    @Test
    public void backOpensExitScreenWhoseYesClosesAppAndNoClosesItself() {
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(Exit_Activity.class.getName(), exit.getComponent().getClassName());

        // The intent that back produced is reused to build each exit screen.
        Exit_Activity yes = Robolectric.buildActivity(Exit_Activity.class, exit).setup().get();
        yes.findViewById(R.id.btnyes).performClick();
        assertTrue(yes.isFinishing());

        Exit_Activity no = Robolectric.buildActivity(Exit_Activity.class, exit).setup().get();
        no.findViewById(R.id.btnno).performClick();
        assertTrue(no.isFinishing());
        // Checks only the last broadcast sent, after both exit screens were clicked.
        assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
