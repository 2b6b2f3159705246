/*
 * Supplies ViewPager pages built from an array of drawable resource ids. instantiateItem inflates
 * slidingimages_layout, sets images[position] on its image view and adds the page to the
 * container, and destroyItem removes that same view. The page view is its own key object, so
 * isViewFromObject compares by equality, and no state is saved or restored.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ResourceImagePagerAdapter extends PagerAdapter {
	
	final MainActivity mainActivity;

	private Context context;
	private Integer[] images = {};
	private LayoutInflater inflater;
	
	
	public ResourceImagePagerAdapter(MainActivity activity, Context context, Integer[] images) {
		mainActivity = activity;
		
		this.context = context;
		this.images = images;
		
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// position must be below images.length; the pager only requests positions under
		// getCount().
		View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false); 
		assert imageLayout != null; 
		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image); 

		imageView.setImageResource(images[position]);

		// Index 0 puts the page first among the container's children; the pager orders pages by
		// position, not by child order.
		container.addView(imageLayout, 0); 
		return imageLayout; 
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
