/*
 * On click, opens QuestionChangepinActivity from the password settings screen.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class ChangePinClickListener implements View.OnClickListener {
    final PasswordSetting settings;

    ChangePinClickListener(PasswordSetting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(settings, QuestionChangepinActivity.class);
        // CLEAR_TOP removes the activities above an existing instance in the task instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        settings.startActivity(intent);
    }
}
