package jsn.lockskinlocker;

/**
 * Advances the banner pager one page per run and wraps itemCount back to 0.
 */
class SlideshowRunnable implements Runnable {
	
	final SlideshowTimerTask holder;
	
	SlideshowRunnable(final SlideshowTimerTask holder1) {
		holder = holder1;
		
	}
	
	@Override
	public void run() {
    	
    	// Online banners come from the server list, offline ones from the bundled images
    	if (holder.mainActivity.isNetworkAvailable()){
    		
    		// Example: with 3 links, runs select 0, 1, 2, then 0 again, each page for one run.
    		if (MainActivity.itemCount < MainActivity.appLinks.size()){    		
    			MainActivity.bannerPager.setCurrentItem(MainActivity.itemCount);
    			MainActivity.itemCount++;
    		}else{
    			MainActivity.itemCount = 0;
    			MainActivity.bannerPager.setCurrentItem(MainActivity.itemCount);
    			MainActivity.itemCount++;
    		}
    	}else{
    		if (MainActivity.itemCount < AppConfig.bannerImages.length){
    	    	MainActivity.bannerPager.setCurrentItem(MainActivity.itemCount);
    	    	MainActivity.itemCount++;
    	    }else{
    	    	MainActivity.itemCount = 0;
    	    	MainActivity.bannerPager.setCurrentItem(MainActivity.itemCount);
    	    	MainActivity.itemCount++;
    	    }
    	}
        
    }
}
