/*
 * Flips the password switch on the settings screen and stores the new state as an int under the
 * key "password".
 */
package jsn.lockskinlocker;

import android.content.SharedPreferences;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    final PasswordSetting settings;

    PasswordToggleListener(PasswordSetting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View v) {
        // A checked switch is turned off and stores 10. An unchecked one is turned on and stores
        // 100.
        if (settings.passwordSwitch.isChecked()) {
            settings.passwordSwitch.setChecked(false);
            SharedPreferences.Editor editor = settings.preferences.edit();
            editor.putInt("password", 10);
            // commit writes synchronously, so the read below sees the new value.
            editor.commit();
        } else {
            settings.passwordSwitch.setChecked(true);
            SharedPreferences.Editor editor = settings.preferences.edit();
            editor.putInt("password", 100);
            editor.commit();
        }
        // Reads the value back, with 100 as the default when the key is absent, so state holds the
        // value just written.
        settings.state = settings.preferences.getInt("password", 100);
    }
}
