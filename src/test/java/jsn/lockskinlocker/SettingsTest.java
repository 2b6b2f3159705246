/*
 * Taps the rows of MainSetting and PasswordSetting and checks that each row flips its switch or
 * checkbox, stores the new value as a preference, and for some rows plays a sound, vibrates or
 * opens another screen. Before each test, Host.offline is called and a media info provider is
 * installed. That provider records every DataSource a MediaPlayer asks about and reports a 5000 ms
 * clip, so sounds can start and the number of sounds asked for can be counted.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Filled by the provider below, one entry for each media source a player asks about; it starts
     * empty in each test because JUnit makes a new instance per test method.
     */
    List<DataSource> soundsAsked = new ArrayList<>();

    @Before
    public void offlineWithSounds() {
        Host.offline();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            soundsAsked.add(source);
            // A duration of 5000 ms and a preparation delay of 0, so a player is ready at once and
            // still playing after settle(500).
            return new ShadowMediaPlayer.MediaInfo(5000, 0);
        });
    }

    @Test
    public void eachMainSettingRowFlipsItsControlAndStoresIt() throws Exception {
        MainSetting setting = Robolectric.buildActivity(MainSetting.class).setup().get();
        // The date display starts on, with "true" stored, so the first tap turns it off.
        assertTrue(setting.dateSwitch.isChecked());
        assertEquals("true", Host.prefs().getString("date_enable", ""));

        Host.tap(setting.dateSettingLayout);
        Host.tap(setting.timeSettingLayout);
        Host.tap(setting.soundSettingLayout);
        Host.tap(setting.vibrationSettingLayout);
        Host.settle(500);
        assertFalse(setting.dateSwitch.isChecked());
        assertEquals("false", Host.prefs().getString("date_enable", ""));
        assertEquals("false", Host.prefs().getString("time_enable", ""));
        assertEquals("true", Host.prefs().getString("locksound", ""));
        assertEquals("true", Host.prefs().getString("vibrate", ""));
        assertTrue(setting.soundCheck.isChecked());
        assertTrue(setting.player.isPlaying());
        // 600 is the vibration length in milliseconds that the vibration row requests when it is
        // turned on.
        assertEquals(600, shadowOf((Vibrator) setting.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // what was turned off stays off when the screen opens again
        setting = Robolectric.buildActivity(MainSetting.class).setup().get();
        // A fresh activity reads the stored values, so both switches come back off.
        assertFalse(setting.dateSwitch.isChecked());
        assertFalse(setting.timeSwitch.isChecked());
        assertEquals("false", Host.prefs().getString("time_enable", ""));

        Host.tap(setting.dateSettingLayout);
        // Vibration was on, so this tap turns it off and stores "false".
        Host.tap(setting.vibrationSettingLayout);
        Host.settle(500);
        assertEquals("true", Host.prefs().getString("date_enable", ""));
        assertEquals("false", Host.prefs().getString("vibrate", ""));
        assertFalse(setting.vibrationCheck.isChecked());

        setting.backImage.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordSettingRowsStoreStateAndOpenThePasscodeScreens() throws Exception {
        PasswordSetting setting = Robolectric.buildActivity(PasswordSetting.class).setup().get();
        assertFalse(setting.passwordSwitch.isChecked());

        Host.tap(setting.enablePasswordLayout);
        Host.tap(setting.soundSettingLayout);
        Host.settle(500);
        // The password state is stored as an int, not a string: 100 when on and 10 when off, as
        // the two checks show.
        assertEquals(100, Host.prefs().getInt("password", 0));
        assertTrue(setting.passwordSwitch.isChecked());
        assertEquals("true", Host.prefs().getString("sound", ""));
        assertTrue(setting.soundSwitch.isChecked());
        // Only one media source was asked for across the two taps.
        assertEquals(1, soundsAsked.size());

        Host.tap(setting.enablePasswordLayout);
        Host.settle(500);
        assertEquals(10, Host.prefs().getInt("password", 0));
        // A new PasswordSetting reads 10 back and shows the switch off.
        assertFalse(Robolectric.buildActivity(PasswordSetting.class).setup().get().passwordSwitch.isChecked());

        Host.tap(setting.setPasswordLayout);
        Host.settle(500);
        assertEquals(SetPassword.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        Host.tap(setting.changePasswordLayout);
        Host.settle(500);
        assertEquals(QuestionChangepinActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
