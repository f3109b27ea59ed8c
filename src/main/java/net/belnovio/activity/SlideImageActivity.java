/*
 * Full-screen pager of images, built in code from the nested bundle that CategoryDetailActivity
 * sends. Each page is a fresh ImageView that Picasso fills from the image's URL. A page is added
 * to the container when instantiated and removed when destroyed, so the pager only holds the pages
 * it keeps alive.
 */
package net.belnovio.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.belnovio.model.ImageModel;

/**
 * Pages through the images of list_wp in the "bundle" extra, one a page, opened at key_position
 * and titled key_title.
 */
public class SlideImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every key below is read from this nested bundle, not from the intent's own extras;
        // without the bundle the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setTitle(bundle.getString("key_title"));
        final ArrayList<ImageModel> listImages = bundle.getParcelableArrayList("list_wp");

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the size of the parcelled list, so positions run from 0 to
                // size minus one.
                return listImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(SlideImageActivity.this);
                Picasso.with(SlideImageActivity.this).load(listImages.get(position).getUrl()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Each page owns its own ImageView and nothing reuses it, so destroying a page
                // only detaches that view.
                container.removeView((View) object);
            }
        });
        // The current item is set after the adapter, so the index is checked against the real
        // count: key_position 1 with two images opens on the second.
        pager.setCurrentItem(bundle.getInt("key_position"));
        setContentView(pager);
    }
}
