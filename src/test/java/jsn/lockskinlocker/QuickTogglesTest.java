/*
 * Exercises the quick-toggle keys of Lock_activity under Robolectric. Each click is checked
 * against the system state it changes (camera flash, ringer mode, Wi-Fi, auto-rotation setting,
 * Bluetooth, screen brightness) and against the background drawable the key shows, with white and
 * black variants standing for on and off. The icon helper reads which resource a view's background
 * was created from. Device state is set before the activity is built, because each key's first
 * icon is checked right after setup.
 */
package jsn.lockskinlocker;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickTogglesTest {

    Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns a drawable resource id, not a view id; it only works when the background was loaded
     * from a resource.
     */
    static int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void flashlightTurnsOnAndOffAndUnlockingReleasesIt() {
        // Declared before the activity is built, so the flash feature is present by the time setup
        // runs.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ActivityController<Lock_activity> screen = Robolectric.buildActivity(Lock_activity.class).setup();
        Lock_activity lock = screen.get();

        lock.flashToggle.performClick();
        // The first click holds an open camera in torch mode; the second releases it and drops the
        // reference, so camera reads null.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, lock.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.flashlight_white, icon(lock.flashToggle));

        lock.flashToggle.performClick();
        assertNull(lock.camera);
        assertFalse(lock.flashOn);
        assertEquals(R.drawable.flashlight_black, icon(lock.flashToggle));

        // Turns the torch on again, then swipes the top panel and destroys the activity. The
        // camera is captured first because the field is cleared on release, and that captured
        // camera must be released by the end.
        lock.flashToggle.performClick();
        Camera torch = lock.camera;
        Host.swipe(lock.topPanel, 300, 20);
        screen.pause().stop().destroy();
        assertTrue(shadowOf(torch).isReleased());
    }

    @Test
    public void ringerWifiRotationAndBluetoothToggle() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starts from normal ringer, Wi-Fi off and Bluetooth off, so every key shows its black
        // icon and one click per key turns each on.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        BluetoothAdapter.getDefaultAdapter().disable();
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();
        assertEquals(R.drawable.moon_black, icon(lock.muteToggle));
        assertEquals(R.drawable.wifi_black, icon(lock.wifiToggle));
        assertEquals(R.drawable.unlocker_black, icon(lock.rotationToggle));
        assertEquals(R.drawable.bluetooth_black, icon(lock.bluetoothToggle));

        lock.muteToggle.performClick();
        lock.wifiToggle.performClick();
        lock.rotationToggle.performClick();
        lock.bluetoothToggle.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue(wifi.isWifiEnabled());
        // The default passed to getInt (0 here, 1 further down) is the opposite of the expected
        // value, so a missing setting fails the check.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.moon_white, icon(lock.muteToggle));
        assertEquals(R.drawable.wifi_white, icon(lock.wifiToggle));
        assertEquals(R.drawable.unlocker_white, icon(lock.rotationToggle));
        assertEquals(R.drawable.bluetooth_white, icon(lock.bluetoothToggle));

        // A second round of clicks restores every state; of the icons, only Bluetooth is checked
        // again.
        lock.muteToggle.performClick();
        lock.wifiToggle.performClick();
        lock.rotationToggle.performClick();
        lock.bluetoothToggle.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(wifi.isWifiEnabled());
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.bluetooth_black, icon(lock.bluetoothToggle));

        // a device without Bluetooth: the key shows off and does nothing
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // A fresh activity is built so it starts with the unsupported adapter; its icon stays
        // black both before and after a click.
        lock = Robolectric.buildActivity(Lock_activity.class).setup().get();
        assertEquals(R.drawable.bluetooth_black, icon(lock.bluetoothToggle));
        lock.bluetoothToggle.performClick();
        assertEquals(R.drawable.bluetooth_black, icon(lock.bluetoothToggle));
    }

    @Test
    public void brightnessBarWritesTheSettingAndCameraKeyOpensTheCamera() throws Exception {
        Lock_activity lock = Robolectric.buildActivity(Lock_activity.class).setup().get();

        // The listener's onStopTrackingTouch is called directly to stand for the end of a drag;
        // SCREEN_BRIGHTNESS must then equal the progress of 180.
        lock.brightnessBar.setProgress(180, false);
        shadowOf(lock.brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(lock.brightnessBar);
        assertEquals(180, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        lock.cameraButton.performClick();
        // Checked on the application's record of started activities, matched by the image-capture
        // action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(app).getNextStartedActivity().getAction());
    }
}
