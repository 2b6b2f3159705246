package jsn.lockskinlocker;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import jsn.lockskinlocker.services.MyService;

/* Here we provide a listener for listening to various touch events */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener 
{
	/* Here we have the current activity */
	final Lock_activity lockActivity;

	/* Here we just pass the initial values */
	SwipeGestureListener (Lock_activity activity) 
	{
		lockActivity = activity;
	}

	@Override
	/* We return true for every down event */
	public boolean onDown (MotionEvent e){ return true; }

	@Override
	/* Here we prepare out animations and view flips */
	public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
	{
		try
		{
			/* Check the given Y direction to see if we should just ignore the swipe */
			float		verticalDelta			=  Math.abs(e1.getY() - e2.getY()); 
			// Swipes that move more than 250 px vertically count as vertical and are ignored.
			if (verticalDelta > 250.0F)
			{
				return false;
			}

			/* Here we do some calculated to determine how he user swipes on the screen */
			else if ((e1.getX() - e2.getX()) > 120.0F &&
					Math.abs(velocityX) 	 > 200.0F) 
			{
				/* Load the forward flipping animations */
				lockActivity.flipper.setInAnimation(lockActivity.flipInAnim);
				lockActivity.flipper.setOutAnimation(lockActivity.flipOutAnim);

				// Only the stored value 100 flips pages. Any other value, including the default 0,
				// unlocks.
				int password = lockActivity.prefs.getInt("password", 0);

				if (password == 100)
					lockActivity.flipper.showNext();
				else
				{
					lockActivity.finish();
					// The overlay view is removed from the window manager; if it is not attached,
					// removeView throws and the catch ends the fling.
					lockActivity.windowManager.removeView(lockActivity.rootLayout);
					lockActivity.startService(new Intent(lockActivity.getApplicationContext(), MyService.class));
				}
			} 
			/* Here we do some calculated to determine how he user swipes on the screen */		
			else if (e2.getX() - e1.getX() 	> 120.0F &&
					Math.abs(velocityX) 	> 200.0F) 
			{
				/* Load the backward flipping animations */
				lockActivity.flipper.setInAnimation(lockActivity.flipInReverseAnim);
				lockActivity.flipper.setOutAnimation(lockActivity.flipOutReverseAnim);

				int password = lockActivity.prefs.getInt("password", 0);

				if (password == 100)
					lockActivity.flipper.showPrevious();
				else
				{
					lockActivity.finish();
					lockActivity.windowManager.removeView(lockActivity.rootLayout);
					lockActivity.startService(new Intent(lockActivity.getApplicationContext(), MyService.class));
				}
			}

		} catch (Exception e) {}
		// This returns false even when a swipe was handled.
		return false;
	}
}
