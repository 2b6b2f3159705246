package jsn.lockskinlocker;

import java.util.TimerTask;

class SlideshowTimerTask extends TimerTask 
{
	/* Here we have the current activity */
	final MainActivity mainActivity;

	/* Here we initialize this task with the given activity */
	SlideshowTimerTask (MainActivity activity) 
	{
		mainActivity = activity;		
	}

	@Override
	/* Here we post the work to the UI thread */
	public void run() 
	{
		// Timer threads are not the UI thread, so view work is posted. A new runnable is made on
		// each tick.
		mainActivity.runOnUiThread(new SlideshowRunnable(this));
	}
}
