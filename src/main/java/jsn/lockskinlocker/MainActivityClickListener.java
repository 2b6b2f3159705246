/*
 * On click, returns from the password settings screen to MainActivity, removing the activities
 * above an existing MainActivity in the task.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class MainActivityClickListener implements View.OnClickListener {
    final PasswordSetting settings;

    MainActivityClickListener(PasswordSetting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(settings, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        settings.startActivity(intent);
    }
}
