/*
 * Runs the screens that fetch from the network against FeedServer.startSample, which serves the
 * files in the directory it returns. launch() waits until both feeds have reached the screen, so
 * each test starts from a loaded main screen; Host.main records it so the After method cancels its
 * slideshow. AppConfig's item lists and MainActivity.bannerPager are static, so the lists are
 * cleared before each test and a later launch replaces the pager's adapter. Tests cover banners,
 * the app grid, the exit screen, the rate dialog and fetches that fail.
 */
package jsn.lockskinlocker;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import feedserver.FeedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that use the feed and push servers, against the stand-in serving stubs/feed. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * App names the main grid is expected to show.
     */
    static final Set<String> FIRST_SIX = new HashSet<>(Arrays.asList(
            "Sky Clock", "Color Notes", "Puzzle Box", "Photo Frames", "Daily Quotes", "Flash Light"));

    Application app = RuntimeEnvironment.getApplication();
    File feed;

    @After
    public void stopSlideshows() {
        Host.stopSlideshows();
    }

    @Before
    public void server() throws Exception {
        // Tests read from or rename files in the returned directory to change what the server
        // answers.
        feed = FeedServer.startSample();
        // Static lists that would otherwise carry items from one test into the next.
        AppConfig.recentItems.clear();
        AppConfig.savedItems.clear();
    }

    /**
     * BannerLoadTask.onPostExecute is what sets the UrlImagePagerAdapter waited for here; if it
     * never comes, the wait gives up after 10 s and the test goes on.
     */
    MainActivity launch() throws Exception {
        MainActivity main = Host.main();
        // both feeds loaded, then a second for the images and the slideshow's first move
        Host.settleUntil(() -> MainActivity.bannerPager.getAdapter() instanceof UrlImagePagerAdapter
                && ((GridView) main.findViewById(R.id.grv_discarditem)).getAdapter() != null, 10000);
        Host.settle(1000);
        return main;
    }

    String nextView() {
        // Takes the next started activity off the queue, requires a view intent and returns its
        // URI, so successive calls see successive starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void bannersShowFromTheFeedMoveOnAndOpenTheirLinks() throws Exception {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.pager_view);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The slideshow timer moves the pager off page 0 within 6 s.
        Host.settleUntil(() -> pager.getCurrentItem() != 0, 6000);
        assertEquals(1, pager.getCurrentItem());
        Host.settle(1000);

        Set<String> opened = new HashSet<>();
        boolean feedImageShown = false;
        // Only the pages the pager has created are checked, not every banner.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = pager.getChildAt(i).findViewById(R.id.image);
            // True once any page shows a decoded feed image with colour (76, 175, 80) at its
            // corner.
            feedImageShown |= image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == Color.rgb(76, 175, 80);
            image.performClick();
            opened.add(nextView());
        }
        assertTrue(feedImageShown);
        assertTrue(opened.contains("http://www.appfeed.example/apps/banner_3"));
    }

    @Test
    public void appGridShowsTheFirstSixAppsAndATapOpensOne() throws Exception {
        MainActivity main = launch();
        GridView grid = main.findViewById(R.id.grv_discarditem);
        Set<String> names = new HashSet<>();
        // getView with no recycled view builds each row fresh, whether or not the grid has laid it
        // out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.appname)).getText().toString());
        }
        assertEquals(FIRST_SIX, names);
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.appicon)).getDrawable());
        // The two apps that end up in savedItems are the ones the exit screen lists.
        assertEquals(2, AppConfig.savedItems.size());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(AppConfig.recentItems.get(0).get("app_link"), nextView());
    }

    @Test
    public void exitScreenShowsTheOtherAppsAndMoreOpensTheAccount() throws Exception {
        launch();
        // Built after launch, so the static lists are already filled.
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        GridView grid = exit.findViewById(R.id.list_exit);
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(FIRST_SIX.contains(AppConfig.savedItems.get(0).get("app_name")));

        // A null view is passed, so the click is found by position alone.
        grid.performItemClick(null, 1, 0);
        assertEquals(AppConfig.savedItems.get(1).get("app_link"), nextView());
        exit.findViewById(R.id.btnmore).performClick();
        assertEquals("http://www.appfeed.example/developer", nextView());

        // With the network gone, More shows a toast and starts nothing.
        Host.offline();
        exit.findViewById(R.id.btnmore).performClick();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstLaunchRegistersAndLaterOnesAskForARating() throws Exception {
        launch();
        // The first launch stores gm as "1" and the server records the app's name line; no dialog
        // yet.
        assertEquals("1", Host.prefs().getString("gm", ""));
        assertTrue(Files.readAllLines(new File(feed, "names.txt").toPath()).contains("Photo Lock Screen #"));
        assertNull(ShadowDialog.getLatestDialog());

        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        button(dialog, "Rate Now").performClick();
        assertEquals(AppConfig.storeUrl, nextView());
        assertFalse(dialog.isShowing());
        assertTrue(RateDialogHelper.isDontShow(app));
    }

    @Test
    public void remindLaterOnlyClosesTheDialogAndNoThanksStopsThePrompts() throws Exception {
        // A stored gm of "1" makes the first launch count as a later one, so the dialog shows at
        // once.
        Host.prefs().edit().putString("gm", "1").commit();
        launch();
        Dialog first = ShadowDialog.getLatestDialog();
        button(first, "Remind me later").performClick();
        assertFalse(first.isShowing());
        assertFalse(RateDialogHelper.isDontShow(app));

        launch();
        Dialog second = ShadowDialog.getLatestDialog();
        // A new dialog on each launch, not the old one reshown.
        assertTrue(second != first && second.isShowing());
        button(second, "No, thanks").performClick();
        assertTrue(RateDialogHelper.isDontShow(app));

        launch();
        // The latest dialog is still the second one, so the third launch showed none.
        assertTrue(ShadowDialog.getLatestDialog() == second);
    }

    @Test
    public void feedsThatCannotBeFetchedLeaveTheMainScreenWorking() throws Exception {
        File banners = new File(feed, "small_banner_service.json"), apps = new File(feed, "apps.json");
        File bannersAway = new File(feed, "banners.away"), appsAway = new File(feed, "apps.away");
        // Both renames must succeed, or the server would still serve the feeds.
        assertTrue(banners.renameTo(bannersAway) && apps.renameTo(appsAway));
        try {
            MainActivity main = launch();
            // Without banner data the load task's lists stay empty, so the pager has no pages.
            assertEquals(0, ((ViewPager) main.findViewById(R.id.pager_view)).getAdapter().getCount());
            assertTrue(AppConfig.recentItems.isEmpty());
            main.findViewById(R.id.rel_active).performClick();
            assertEquals(10, Host.prefs().getInt("lockoff", 0));

            // a request that gets no answer gives no body, not one of an earlier request
            assertNotNull(new HttpRequester().request(main.bannerUrl, 1));
            // No answer on port 9 of this host, so request returns null.
            assertNull(new HttpRequester().request("http://www.banners.example:9/", 1));
        } finally {
            // Restored in finally, even when an assertion above fails.
            bannersAway.renameTo(banners);
            appsAway.renameTo(apps);
        }
    }

    /**
     * Searches the dialog's whole view tree; the cast requires the match to be a Button.
     */
    static Button button(Dialog dialog, String text) {
        return (Button) findText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first in child order, returning the first view whose text equals text, or null when
     * none does.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
