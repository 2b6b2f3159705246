/*
 * Closes the exit screen together with the rest of its task on click.
 */
package jsn.lockskinlocker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class ExitCloseListener implements View.OnClickListener {
    final Exit_Activity activity;

    ExitCloseListener(Exit_Activity exitActivity) {
        activity = exitActivity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onClick(View v) {
        try {
            // finishAffinity needs API 16, which is why NewApi is suppressed. The call then
            // broadcasts ACTION_CLOSE to any receiver registered for that action, and any
            // exception is only logged.
            activity.finishAffinity();
            activity.sendBroadcast(new Intent("ACTION_CLOSE"));
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
