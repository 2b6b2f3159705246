/*
 * Decides whether to show a rating prompt and builds that prompt in code. The launch flags and the
 * last-shown time live in the SharedPreferences file named after the package; checkAndShow reads
 * them, records the current time and calls showRateDialog. The three buttons of that dialog hand
 * it to separate listener classes. The static packageName only holds a value once checkAndShow has
 * run.
 */
package jsn.lockskinlocker;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateDialogHelper {
	/**
	 * Minimum gap between prompts. At 0 the time test passes whenever the stored time is not in
	 * the future, so the prompt appears on every checkAndShow until dont-show is set; for example,
	 * stored 5000 and now 5001 gives 5001 >= 5000 + 0.
	 */
	private static long delayMillis = 0L ;
	private static String dontShowKey = "dont_show_pref";
	private static String firstLaunchKey = "first_launch_pref";
	private static String lastLaunchKey = "last_launch_pref";
	/**
	 * Copied from AppConfig.appName once, when the class is initialised.
	 */
	private static String appName = AppConfig.appName;
	static String packageName = "";
	
	public static void setLastLaunchTime(Context context, long timeMillis) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putLong(lastLaunchKey, timeMillis).commit();
	}
	public static void setDontShow(Context context, boolean dontShow) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putBoolean(dontShowKey, dontShow).commit();
	}
	public static boolean isDontShow(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getBoolean(dontShowKey, false);
	}
	public static void setFirstLaunch(Context context, boolean firstLaunch) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putBoolean(firstLaunchKey, firstLaunch).commit();
	}
	public static boolean isFirstLaunch(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// Defaults to true, so a fresh install reads as a first launch until setFirstLaunch stores
		// false.
		return prefs.getBoolean(firstLaunchKey, true);
	}
	public static long getLastLaunchTime(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// Defaults to 0 when nothing is stored, so the first check always passes the time test.
		return prefs.getLong(lastLaunchKey, 0L);
	}

	public static void checkAndShow(Context context) {
		RateDialogHelper.packageName = context.getPackageName();
		if (isFirstLaunch(context)) {
			setFirstLaunch(context, false);
		}
		// The dont-show flag, default false, overrides the timer; once it is true, no prompt is
		// shown at all.
		if ( ! isDontShow(context)) {
			long lastLaunchTime = getLastLaunchTime(context);
			if (System.currentTimeMillis() >= lastLaunchTime + delayMillis) {
				// The time is saved before the dialog opens, so the next check measures the gap
				// from this showing.
				setLastLaunchTime(context, System.currentTimeMillis());
				showRateDialog(context);
			}
		}
	}

	public static void showRateDialog(final Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate " + appName);

		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		// These paddings and the text width of 320 are raw pixels, not density-scaled units.
		ll.setPadding(8, 8, 8, 8);

		TextView tv = new TextView(context);
		tv.setWidth(320);
		tv.setPadding(8, 8, 8, 8);
		tv.setTextColor(Color.parseColor("#f5f5f5"));		
		tv.setText("Like " + appName + "? Tell others with a rating: it takes only a moment.");
		ll.addView(tv);

		Button b1 = new Button(context);
		b1.setText("Rate Now");
		// Each of the three button listeners receives the dialog itself; what each one stores or
		// closes is decided in those classes.
		b1.setOnClickListener(new RateNowListener(context, dialog));
		ll.addView(b1);

		Button b2 = new Button(context);
		b2.setText("No, thanks");
		b2.setOnClickListener(new DialogConfirmListener(context, dialog));
		ll.addView(b2);

		Button b3 = new Button(context);
		b3.setText("Remind me later");
		b3.setOnClickListener(new DialogDismissListener(dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
