/*
 * Supplies a pager with one page, which is a new AppGridFragment.
 */
package jsn.lockskinlocker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class AppPagerAdapter extends FragmentPagerAdapter {
	final int pageCount = 1;

	public AppPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {

		// Any position other than 0 returns null. With pageCount at 1, the pager only asks for 0.
		switch (position) {
		case 0:
			return new AppGridFragment();

		}
		return null;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// No titles are returned, so pages carry no label.
		return null;
	}

}
