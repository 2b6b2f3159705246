package jsn.lockskinlocker;

import android.view.MotionEvent;
import android.view.View;

/* Touch listener for our lock screen */
class LockTouchListener implements View.OnTouchListener 
{
	/* Here we have a reference to the parent activity */
	final Lock_activity lockActivity;

	/* Here we initialize this activity using a given activity */
	LockTouchListener (Lock_activity activity) 
	{
		lockActivity = activity;
	}
	
	@Override
	/* Here we handle the touch event */
	public boolean onTouch(View v, MotionEvent event)
	{
		// A false return tells the view the event was not consumed by the gesture detector.
		return lockActivity.gestureDetector.onTouchEvent(event);
	}
}
