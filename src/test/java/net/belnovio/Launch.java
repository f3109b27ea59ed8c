/*
 * Entry point run as a Robolectric test. It builds MainActivity through AppTest's helpers and
 * prints each tab's title and row count. For the category and recommended tabs it also prints each
 * row's name, and for categories it adds the image count of the detail screen that the row's tap
 * opens.
 */
package net.belnovio;

import static net.belnovio.AppTest.content;
import static net.belnovio.AppTest.list;
import static net.belnovio.AppTest.tab;
import static net.belnovio.AppTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.belnovio.activity.CategoryDetailActivity;
import net.belnovio.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start, not a test: the host's part, with Robolectric as the phone. It builds MainActivity
 * against the server that content.server names and prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        // AppTest's @Before does not run here, so this installs the inline AsyncTask executor
        // itself; if content.server is unset, requests go to CONTENT_HOST.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = AppTest.start();
        ViewPager pager = main.findViewById(R.id.pager);
        for (int position = 0; position < 3; position++) {
            RecyclerView rows = list(tab(main, position));
            System.out.println(pager.getAdapter().getPageTitle(position) + ": " + rows.getAdapter().getItemCount() + " rows");
            // Tab 0 is skipped because its cells are bare ImageViews with no tv_name.
            for (int i = 0; position > 0 && i < rows.getAdapter().getItemCount(); i++) {
                // Scrolling and then idling lays out row i, so its view holder exists for the
                // lookup below.
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                String line = "  " + ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText();
                if (position == 1) {
                    // Each category tap yields a new detail activity built from the captured
                    // intent; its grid's item count is the category's image count.
                    CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, tap(main, rows, i)).setup().get();
                    line += ": " + ((RecyclerView) content(detail)).getAdapter().getItemCount() + " images";
                }
                System.out.println(line);
            }
        }
    }
}
