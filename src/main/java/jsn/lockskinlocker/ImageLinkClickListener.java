/*
 * On click, opens the link at this listener's fixed position in the adapter's appLinks as an
 * ACTION_VIEW intent; the list is read at click time, not when the listener is built.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ImageLinkClickListener implements View.OnClickListener{
	
	final UrlImagePagerAdapter adapter;
	final int position;
	
	ImageLinkClickListener(UrlImagePagerAdapter adapter1, int position1) {
		adapter = adapter1;
		position = position1;
	}

	@Override
	public void onClick(View v) {
		// Any exception, such as a position past the list end or a URI no activity can handle, is
		// swallowed and the click does nothing.
		try{
			Uri adUri = Uri.parse(adapter.appLinks.get(position));
  				           
    		Intent adIntent = new Intent(Intent.ACTION_VIEW, adUri);
    		adapter.activity.startActivity(adIntent);
		}catch(Exception e){}
	}

}
