package jsn.lockskinlocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the tests ask of the Android host: time passing, the network, touches. */
final class Host {

    static final List<MainActivity> mains = new ArrayList<>();

    /** Starts the main screen as its launcher intent would. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mains.add(main);
        return main;
    }

    /** Stops the main screens' slideshow timers, which would go on into the next test. */
    static void stopSlideshows() {
        for (MainActivity main : mains) {
            if (main.slideTimer != null) {
                main.slideTimer.cancel();
            }
        }
        mains.clear();
    }

    /** Lets background threads work and the main looper run, for about millis ms. */
    static void settle(int millis) throws InterruptedException {
        for (int waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Settles until done holds, for at most millis ms. */
    static void settleUntil(BooleanSupplier done, int millis) throws InterruptedException {
        for (int waited = 0; waited < millis && !done.getAsBoolean(); waited += 50) {
            settle(50);
        }
    }

    /** Whether shown is the time since started, in the given format. */
    static boolean showsTimeSince(long started, String format, CharSequence shown) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return shown.toString().equals(formatter.format(new Date(started)))
                || shown.toString().equals(formatter.format(new Date()));
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.packageName, 0);
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A finger put down at fromX and lifted at toX, 100 ms later, on the same height. */
    static void swipe(View view, float fromX, float toX) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 25 * step, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** A finger put down and lifted on the middle of the view. */
    static void tap(View view) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
