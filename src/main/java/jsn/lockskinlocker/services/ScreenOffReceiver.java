package jsn.lockskinlocker.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jsn.lockskinlocker.Lock_activity;

/**
 * Starts the lock screen in a task of its own, since a service has none.
 */
class ScreenOffReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent lockIntent = new Intent(context, Lock_activity.class);
		lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(lockIntent);
	}
}
