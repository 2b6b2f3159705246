/*
 * Opens WallpaperPreview for the wallpaper tapped in the grid.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final WallpaperActivity activity;

    WallpaperItemClickListener(WallpaperActivity wallpaperActivity) {
        activity = wallpaperActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(activity.getApplicationContext(), WallpaperPreview.class);
        // The grid position is passed as the int extra "id". The intent is built from the
        // application context and started by the activity.
        intent.putExtra("id", position);
        activity.startActivity(intent);
    }
}
