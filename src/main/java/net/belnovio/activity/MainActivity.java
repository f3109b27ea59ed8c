/*
 * Builds the start screen from activity_main: a ViewPager whose FragmentPagerAdapter creates one
 * fragment per tab. Page count, page title and fragment choice all key off the same position
 * index.
 */
package net.belnovio.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.belnovio.R;
import net.belnovio.fragment.CategoryFragment;
import net.belnovio.fragment.LatestFragment;
import net.belnovio.fragment.RecommendFragment;

/**
 * The start: the tabs Latest, Category and Recommended in a ViewPager with a tab strip.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab titles in page order. The array's length sets the page count, so a new tab needs both a
     * title here and a branch in getItem.
     */
    private static final int[] TITLES = {R.string.tab_latest, R.string.tab_category, R.string.tab_recommended};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only 0 and 1 are matched exactly, so every other position, including 2, yields a
                // RecommendFragment.
                return position == 0 ? new LatestFragment() : position == 1 ? new CategoryFragment() : new RecommendFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
    }
}
