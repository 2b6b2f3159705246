/*
 * Back handler for WallpaperActivity that starts MainActivity with CLEAR_TOP, removing the
 * activities above an existing MainActivity in the task.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class WallpaperBackListener implements View.OnClickListener {
    final WallpaperActivity activity;

    WallpaperBackListener(WallpaperActivity wallpaperActivity) {
        activity = wallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
