/*
 * Each click opens PasswordSetting from the MainActivity it holds; with FLAG_ACTIVITY_CLEAR_TOP an
 * existing instance in the task is brought forward and the activities above it are closed.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class OpenPasswordSettingClick implements View.OnClickListener{
	
	final MainActivity activity;
	
	OpenPasswordSettingClick(MainActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, PasswordSetting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
	}

}
