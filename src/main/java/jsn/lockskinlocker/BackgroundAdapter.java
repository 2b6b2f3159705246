/*
 * Supplies a grid or list with one ImageView per bundled background drawable, in the order of the
 * backgroundImages array. Views are recycled: a null currentView gets a new ImageView sized 320 by
 * 500 pixels, otherwise the passed view is reused and only its image is swapped.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BackgroundAdapter extends BaseAdapter{

    //Context for this Adapter
    private Context context;

    // An array of background images
    public Integer[] backgroundImages = {
            R.drawable.bg_11_temp,
            R.drawable.bg_2_temp,
            R.drawable.bg_3_temp,
            R.drawable.bg_4_temp,
            R.drawable.bg_5_temp,
            R.drawable.bg_6_temp,
            R.drawable.bg_7_temp,
            R.drawable.bg_8_temp,
            R.drawable.bg_9_temp,
            R.drawable.bg_10_temp
    };

    // Initialize this Adapter using a context
    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The item count follows the array length, so adding a drawable to the array adds a cell.
        return backgroundImages.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Override
    public View getView(int position, View currentView, ViewGroup root) {
        // The ImageView that shows the background at this position
        ImageView backgroundImage;

        if (currentView == null) {
            backgroundImage = new ImageView(context);
            backgroundImage.setLayoutParams(new AbsListView.LayoutParams(320, 500));


        } else {
            // The cast holds because every view this adapter builds is an ImageView.
            backgroundImage = (ImageView) currentView;
        }

        backgroundImage.setImageResource(backgroundImages[position]);

        return backgroundImage;
    }

}
