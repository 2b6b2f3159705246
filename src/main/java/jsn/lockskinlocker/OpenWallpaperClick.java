/*
 * Each click opens WallpaperActivity from its MainActivity; with FLAG_ACTIVITY_CLEAR_TOP an
 * existing instance comes forward and the ones above it close.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class OpenWallpaperClick implements View.OnClickListener{

	final MainActivity activity;
	
	OpenWallpaperClick(MainActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, WallpaperActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
	}

}
