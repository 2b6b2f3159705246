/*
 * Supplies ViewPager banner pages whose images Picasso loads from URLs, with the page count taken
 * from appLinks. Each page gets an ImageLinkClickListener for its position, which reads appLinks
 * from this adapter when clicked. Each new page is also stored in activity.view, a MainActivity
 * field that ends up holding the page created last.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class UrlImagePagerAdapter extends PagerAdapter {

	final MainActivity activity;
	
	private Context context;
	private LayoutInflater inflater;
	ArrayList<String> appLinks = new ArrayList<String>();
	private ArrayList<String> imageLinks = new ArrayList<String>();
	
	public UrlImagePagerAdapter(
			MainActivity activity1, Context context, ArrayList<String> appLinks,
			ArrayList<String> imageLinks) {
		super();
		activity = activity1;
		this.context = context;
		this.appLinks = appLinks;
		this.imageLinks = imageLinks;
		
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
		

	@Override
	public int getCount() {
		return appLinks.size();

	}

		@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// position indexes imageLinks and AppConfig.bannerImages as well as appLinks, so both must
		// hold at least getCount() entries; with 5 links, bannerImages needs 5 ids for the
		// placeholders.
		activity.view = inflater.inflate(R.layout.slidingimages_layout,
				container, false);
		ImageView imageView = (ImageView) activity.view
				.findViewById(R.id.image);
		
		assert activity.view != null;
		
		//Image load from url and set onclick
		com.squareup.picasso.Picasso.with(activity.getApplicationContext())
			.load(imageLinks.get(position))
			.placeholder(AppConfig.bannerImages[position])
			.into(imageView);

		imageView.setOnClickListener(new ImageLinkClickListener(this, position));

		container.addView(activity.view, 0);

		return activity.view;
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
