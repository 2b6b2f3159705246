/*
 * Flips the sound switch on PasswordSetting and stores "true" or "false" under the sound key; when
 * turning the sound on, it plays the bundled bubble clip once as feedback.
 */
package jsn.lockskinlocker;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

class SoundToggleListener implements View.OnClickListener {
    final PasswordSetting settings;

    SoundToggleListener(PasswordSetting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View v) {
        if (settings.soundSwitch.isChecked()) {
            settings.soundSwitch.setChecked(false);
            SharedPreferences.Editor editor = settings.preferences.edit();
            editor.putString("sound", "false");
            editor.commit();
        } else {
            settings.soundSwitch.setChecked(true);
            MediaPlayer bubble = MediaPlayer.create(settings, R.raw.bubble);
            // The player releases itself when playback ends, so no reference has to be kept to
            // free it.
            bubble.setOnCompletionListener(MediaPlayer::release);
            bubble.start();
            SharedPreferences.Editor editor = settings.preferences.edit();
            editor.putString("sound", "true");
            editor.commit();
        }
        settings.musicState = settings.preferences.getString("music", "");
    }
}
