/*
 * Back handler for MainSetting that starts MainActivity with CLEAR_TOP, removing the activities
 * above an existing MainActivity in the task.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class MainSettingBackListener implements View.OnClickListener {
    final MainSetting settings;

    MainSettingBackListener(MainSetting setting) {
        settings = setting;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(settings, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        settings.startActivity(intent);
    }
}
