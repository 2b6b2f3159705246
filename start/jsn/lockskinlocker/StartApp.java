/*
 * Starts the app as a launcher would, under Robolectric with native graphics, after starting the
 * sample feed server, then prints the visible texts on the screen and saves a PNG of it to
 * target/screen.png. start finds the launcher activity from the manifest, builds it through its
 * full setup and advances the main looper for about three seconds. printTexts then walks the view
 * tree, and the decor view is drawn into a bitmap.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The host's part of the start (README): launches the manifest's MAIN/LAUNCHER activity under
 * Robolectric as Android would, against the feed server stand-in on the sample feed of
 * stubs/feed, lets it settle, prints the texts on its screen and writes a PNG
 * of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started first, so requests made during the activity's setup find the server; startSample
        // starts it only once per JVM.
        feedserver.FeedServer.startSample();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first activity matching MAIN/LAUNCHER in this package is taken; if there is none,
        // get(0) throws.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(context, info.activityInfo.name);
        // The class name from the manifest is loaded by reflection and checked to be an Activity,
        // so whichever activity is the launcher can be started without naming it here.
        Class<? extends Activity> activityClass =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // Thirty rounds of 100 ms of real sleep plus 100 ms of looper time, about 3 s in all. The
        // sleep lets background threads make progress, and idleFor runs the main-thread work they
        // post.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + info.activityInfo.name + ":");
        printTexts(screen);
        // The decor view was laid out during setup, so its width and height size the bitmap it is
        // drawn into.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    private static void printTexts(View view) {
        // Hidden views, both INVISIBLE and GONE, are skipped along with all their children, so
        // only what the screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; subclasses of TextView such as Button are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
