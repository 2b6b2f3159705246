package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class ExitClickListener implements View.OnClickListener
{
	/* Here we have the parent activity */
	final Exit_Activity activity;

	/* Here we initialize the listener with the given activity */
	ExitClickListener(Exit_Activity exitScreen) 
	{
		activity = exitScreen;
	}

	@Override
	/* Here we broadcast the close action and finish the activity */
	public void onClick(View arg0) 
	{
		try
		{
			// Receivers must register for this exact action string, which has no package prefix.
			Intent intent = new Intent("ACTION_CLOSE");
			activity.sendBroadcast(intent);
			// The broadcast goes out before finish(). If sending throws, finish() is skipped and
			// the screen stays open.
			activity.finish();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
