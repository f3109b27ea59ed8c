/*
 * Robolectric tests that drive the whole app from MainActivity. Each test starts an HTTP server on
 * a free local port, points JsonUtils at it through content.server, and answers each request from
 * the answers map, which a test may change before starting or before a pull. The static helpers
 * start the activity, switch tabs, tap rows and capture the launched intent, and Launch reuses
 * them.
 */
package net.belnovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import net.belnovio.activity.CategoryDetailActivity;
import net.belnovio.activity.MainActivity;
import net.belnovio.activity.SlideImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app as MainActivity joins it, against a content server on 127.0.0.1 that each test fills. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Reply bodies, keyed by the query text after fungsi=; a key with no entry makes the server
     * answer 404.
     */
    private final Map<String, String> answers = new HashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the
        // content.server value.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The key is everything after the last fungsi= in the query, so a query of
            // fungsi=latest gives latest.
            String body = answers.get(exchange.getRequestURI().getQuery().replaceAll(".*fungsi=", ""));
            // A length of -1 tells HttpServer there is no body; on the 404, getJSONString's
            // openStream throws and it returns null.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length());
            exchange.getResponseBody().write(body == null ? new byte[0] : body.getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("content.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        answers.put("latest", "{latest: [{url: a}, {url: b}]}");
        answers.put("category", "{categories: [{name: Snow, images: [{url: c}, {url: d}]}]}");
        answers.put("other", "{apps: [{name: Frost, link: 'market://details?id=frost'}]}");
        // Makes every AsyncTask run its work on the thread that executes it, so the work finishes
        // inside the call that starts it instead of in a pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // Stops at once, with zero delay, so the next test binds a fresh server; the next @Before
        // overwrites content.server.
        server.stop(0);
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so that queued work has run before a test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static View tab(MainActivity main, int position) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, so this
        // finds the tab's fragment once the pager has created it.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_content);
    }

    static View content(Activity activity) {
        // Returns the first child of the content frame, which is the view passed to
        // setContentView: a RecyclerView for CategoryDetailActivity and a ViewPager for
        // SlideImageActivity.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static Intent tap(Activity activity, RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // position must already be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records the started intent without starting anything, and this call hands
        // back that intent and consumes it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Pulls the list down as a finger would, far enough to refresh. The layout calls its listener
     * when its spinner's animation ends, which a drawn frame reports, and Robolectric draws none.
     */
    static void pull(View root) throws Exception {
        ViewGroup swipe = root.findViewById(R.id.swiperefresh);
        // Each pair is an action and a y in pixels at x 50: down at 10, moves to 200 and 900, and
        // up at 900, a drag of 890 pixels.
        for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, event[0], 50, event[1], 0));
        }
        // onAnimationEnd is protected on View, so it is reached through reflection with
        // setAccessible.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Called on the layout's second child in place of the drawn frame that would end the
        // spinner's animation.
        animationEnd.invoke(swipe.getChildAt(1));
        // Lets the refresh work and its view updates run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTitledTabsAndTheLatestGridWhoseTapOpensTheViewerAtThatImage() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.pager);
        // The three titles are joined by spaces so one assertion checks their order and text
        // together.
        assertEquals("Latest Category Recommended", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
        RecyclerView grid = list(tab(main, 0));
        assertEquals(2, grid.getAdapter().getItemCount());
        // Builds the viewer from the exact intent the tap produced; the second cell was tapped, so
        // the pager below must be on item 1.
        SlideImageActivity viewer = Robolectric.buildActivity(SlideImageActivity.class, tap(main, grid, 1)).setup().get();
        assertEquals("Latest", viewer.getTitle());
        assertEquals(1, ((ViewPager) content(viewer)).getCurrentItem());
    }

    @Test
    public void latestShowsTheErrorViewWhenTheLoadFails() {
        // With no answer for latest the server replies 404, so the tab's load gets null instead of
        // a body.
        answers.remove("latest");
        assertEquals(View.VISIBLE, tab(start(), 0).findViewById(R.id.linear_error).getVisibility());
    }

    @Test
    public void categoryTapOpensItsDetailWhoseTapOpensTheViewer() {
        MainActivity main = start();
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, tap(main, list(tab(main, 1)), 0)).setup().get();
        // Idles so the detail grid lays out its cells before one of them is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Snow", detail.getTitle());
        RecyclerView grid = (RecyclerView) content(detail);
        assertEquals(2, grid.getAdapter().getItemCount());
        Bundle bundle = tap(detail, grid, 1).getBundleExtra("bundle");
        // The second image of Snow was tapped, so the bundle carries the title Snow and position
        // 1.
        assertEquals("Snow 1", bundle.getString("key_title") + " " + bundle.getInt("key_position"));
    }

    @Test
    public void recommendedTapOpensTheAppsLink() {
        MainActivity main = start();
        RecyclerView apps = list(tab(main, 2));
        assertEquals(1, apps.getAdapter().getItemCount());
        Intent link = tap(main, apps, 0);
        // The intent's action and data are joined into one string so a single assertion checks
        // both.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=frost", link.getAction() + " " + link.getDataString());
    }

    @Test
    public void recommendedOfflineShowsTheErrorViewAndStopsTheSpinner() throws Exception {
        View recommended = tab(start(), 2);
        // The network is cleared only after the tab has loaded, so only the pull sees the device
        // offline and isNetworkAvailable returns false.
        shadowOf(recommended.getContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pull(recommended);
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.linear_error).getVisibility());
        assertFalse(((SwipeRefreshLayout) recommended.findViewById(R.id.swiperefresh)).isRefreshing());
    }

    @Test
    public void recommendedShowsTheErrorViewForABodyThatIsNotJson() {
        // The server still answers with status 200, but the body is not JSON.
        answers.put("other", "<html>");
        assertEquals(View.VISIBLE, tab(start(), 2).findViewById(R.id.linear_error).getVisibility());
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        View latest = tab(start(), 0);
        // The answer changes after the first load, so three rows prove that the pull fetched the
        // list again.
        answers.put("latest", "{latest: [{url: a}, {url: b}, {url: c}]}");
        pull(latest);
        assertEquals(3, list(latest).getAdapter().getItemCount());
    }
}
