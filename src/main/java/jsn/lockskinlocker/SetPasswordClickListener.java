/*
 * On click, opens SetPassword from the password settings screen. CLEAR_TOP removes the activities
 * above an existing SetPassword in the task.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class SetPasswordClickListener implements View.OnClickListener {
    final PasswordSetting settings;

    SetPasswordClickListener(PasswordSetting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(settings, SetPassword.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        settings.startActivity(intent);
    }
}
