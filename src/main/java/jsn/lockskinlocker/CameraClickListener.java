package jsn.lockskinlocker;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener
{	
	/* Here we have the parent activity */
	final Lock_activity lockActivity;

	/* Here we initialize the current activity */
	CameraClickListener (Lock_activity lockScreen) 
	{
		lockActivity = lockScreen;
	}

	@Override
	/* Here we open the default camera application */
	public void onClick(View arg0) 
	{
		// No output location is passed, and the result is not requested, so no photo comes back to
		// this app.
		Intent openCamera = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
		lockActivity.startActivity(openCamera);
	}

}
