/*
 * Runs the lock screen and its service under Robolectric and checks what the user sees and what
 * gets started. Each test writes its preferences before building Lock_activity, since the screen
 * reads them during setup. The cases cover the screen-off broadcast, the stored background, time,
 * date, sound and vibration, swipe unlocking with and without a code, code entry and the emergency
 * key. Finishing and service starts are posted, so tests idle the main looper before checking
 * them.
 */
package jsn.lockskinlocker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;


import jsn.lockskinlocker.services.MyService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void soundsPlay() {
        // Every data source reports 5000 ms length and no preparation delay, so the shadow player
        // can prepare and play whatever sound the lock screen loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @Test
    public void serviceShowsLockScreenWhenScreenTurnsOffUntilStopped() {
        // Only create() runs, which registers the screen-off receiver.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        shadowOf(getMainLooper()).idle();
        // Broadcasts are delivered on the main looper, hence the idle before each check.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Lock_activity.class.getName(), started.getComponent().getClassName());
        // Masked test, since other flags may be set as well.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Destroying unregisters the receiver, so the second screen-off starts nothing.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsStoredBackgroundTimeDateAndPlaysSoundAndVibrates() throws Exception {
        // One colour fills the 4 x 4 bitmap, so any pixel checks the decoded background.
        Bitmap stored = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.rgb(10, 200, 30));
        Host.prefs().edit().putString("GetBg", WallpaperPreview.encodeBitmap(stored))
                .putString("time_enable", "true").putString("date_enable", "true")
                .putString("locksound", "true").putString("vibrate", "true").commit();

        // Taken before setup; showsTimeSince accepts this time or the current one, so a minute
        // rolling over during the test still passes.
        long started = System.currentTimeMillis();
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();
        // Lets the clock thread run and the looper deliver its updates.
        Host.settle(300);

        assertTrue(lock.rootLayout.isAttachedToWindow());
        Bitmap shown = ((BitmapDrawable) lock.backgroundLayout.getBackground()).getBitmap();
        assertEquals(Color.rgb(10, 200, 30), shown.getPixel(1, 1));
        assertTrue(Host.showsTimeSince(started, "hh:mm aa", lock.timeText.getText()));
        assertTrue(Host.showsTimeSince(started, "EEEE, MMMM d", lock.dateText.getText()));
        assertTrue(lock.soundPlayer.isPlaying());
        assertEquals(600, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(1, lock.flipper.getDisplayedChild());
    }

    @Test
    public void withoutTimeOrDateTheyStayHiddenAndBundledBackgroundShows() {
        // With nothing stored, time and date stay hidden and no sound player is made.
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();

        assertEquals(View.INVISIBLE, lock.timeText.getVisibility());
        assertEquals(View.INVISIBLE, lock.dateText.getVisibility());
        assertNull(lock.soundPlayer);
        assertNotNull(((BitmapDrawable) lock.backgroundLayout.getBackground()).getBitmap());
    }

    @Test
    public void swipeUnlocksWhenPasswordIsOff() {
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();

        // A leftward drag from x 300 to x 20 on the top panel.
        Host.swipe(lock.topPanel, 300, 20);

        shadowOf(getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        assertFalse(lock.rootLayout.isAttachedToWindow());
        // Unlocking starts MyService again.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withPasswordOnSwipesTurnPagesAndTheDefaultCodeUnlocks() {
        // A password setting of 100 is what this test uses to turn the code pad on.
        Host.prefs().edit().putInt("password", 100).commit();
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();

        Host.swipe(lock.topPanel, 300, 20);
        // With the code on, the same left swipe neither unlocks nor changes the page.
        assertEquals(0, lock.flipper.getDisplayedChild());
        assertFalse(lock.isFinishing());
        Host.swipe(lock.bottomPanel, 20, 300);
        assertEquals(1, lock.flipper.getDisplayedChild());

        // With no passcode stored, these four keys in order are the default code.
        for (int id : new int[]{R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4}) {
            lock.rootLayout.findViewById(id).performClick();
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        assertFalse(lock.rootLayout.isAttachedToWindow());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void storedPasscodeUnlocksAndAWrongOneClearsAndShakes() {
        // A stored passcode replaces the default, so the same four keys are now wrong.
        Host.prefs().edit().putInt("password", 100).putString("passcode", "9075").commit();
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();

        for (int id : new int[]{R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4}) {
            lock.rootLayout.findViewById(id).performClick();
        }
        assertFalse(lock.isFinishing());
        // A wrong code resets both the entered text and the press count, and starts an animation
        // on the wrong panel.
        assertEquals("", lock.enteredCode);
        assertEquals(0, lock.pressCount);
        assertNotNull(lock.wrongPanel.getAnimation());

        lock.rootLayout.findViewById(R.id.txt9).performClick();
        // The remove key takes back the one digit entered.
        lock.rootLayout.findViewById(R.id.txtremove).performClick();
        assertEquals("", lock.enteredCode);
        for (int id : new int[]{R.id.txt9, R.id.txt0, R.id.txt7, R.id.txt5}) {
            lock.rootLayout.findViewById(id).performClick();
        }
        assertTrue(lock.isFinishing());
    }

    @Test
    public void emergencyKeyOpensTheEmergencyDialer() {
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();

        lock.emergencyText.performClick();

        // The dialer is started for a result, so it is read from the activity's result queue.
        assertEquals("com.android.phone.EmergencyDialer.DIAL",
                shadowOf(lock).getNextStartedActivityForResult().intent.getAction());
    }
}
