package jsn.lockskinlocker;

import android.view.View;

class FlashClickListener implements View.OnClickListener
{
	/* Here we have a reference to the parent activity */
	final Lock_activity lockActivity;

	/* Here we have the current parent activity */
	FlashClickListener (Lock_activity lockScreen) 
	{
		lockActivity = lockScreen;
	}

	@Override
	/* This function determines if the flashlight should be turned on or off */
	public void onClick(View arg0) 
	{
		// The flashOn flag tracks the state, not the hardware. It only changes after the turn-on
		// or turn-off call returns.
		if (!lockActivity.flashOn)
		{
			lockActivity.turnOnFlashlight();
			lockActivity.flashOn = true;
		}
		else
		{
			lockActivity.turnOffFlashlight();
			lockActivity.flashOn = false;
		}	
	}	
}
