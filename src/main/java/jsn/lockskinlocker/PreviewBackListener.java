/*
 * Back handler for WallpaperPreview that returns to WallpaperActivity, removing the activities
 * above an existing instance in the task.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class PreviewBackListener implements View.OnClickListener {
    final WallpaperPreview preview;

    PreviewBackListener(WallpaperPreview wallpaperPreview) {
        preview = wallpaperPreview;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(preview, WallpaperActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        preview.startActivity(intent);
    }
}
