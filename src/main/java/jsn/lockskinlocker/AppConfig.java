package jsn.lockskinlocker;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All fields are static and mutable, so they are shared app-wide and return to these values when
 * the process restarts.
 */
public class AppConfig {

    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

    /**
     * WallpaperClickListener reads this value as the interstitial ad unit id.
     */
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static String packageName = "jsn.lockskinlocker";

    public static String appName = "Photo Lock Screen";

    /**
     * The id in this link repeats packageName. If one changes, the other must change too.
     */
    public static String storeUrl = "https://play.google.com/store/apps/details?id=jsn.lockskinlocker";

    // Recently added items
    public static ArrayList<HashMap<String, String>> recentItems = new ArrayList<HashMap<String, String>>();

    // Saved items
    public static ArrayList<HashMap<String, String>> savedItems = new ArrayList<HashMap<String, String>>();

    // The selected background bitmap
    public static Bitmap backgroundBitmap = null;

    // The passcode entered on the first step, which the confirmation must repeat
    public static String pendingPasscode = null;

    // Banner images
    public static Integer[] bannerImages = new Integer[]{
            R.drawable.banner_1,
            R.drawable.banner_2,
            R.drawable.banner_3,
            R.drawable.banner_4
    };


    // Facebook banner placement id
    protected static String facebookBannerPlacementId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

    // Facebook interstitial placement id
    public static String facebookInterstitialPlacementId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";


}
