/*
 * Shows one category's images in a three-column grid built in code, with no layout file, and turns
 * a tap on an image into a launch of SlideImageActivity. The category arrives parcelled in the
 * intent and its images feed LatestAdapter. A tap goes from the adapter callback through
 * actionItemClicked to a nested bundle holding the category, the tapped image, the full list and
 * the position.
 */
package net.belnovio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.belnovio.R;
import net.belnovio.adapter.LatestAdapter;
import net.belnovio.adapter.SpacesItemDecoration;
import net.belnovio.listener.ActionClickItem;
import net.belnovio.model.CategoryModel;
import net.belnovio.model.ImageModel;

/**
 * The images of the category in the "cat_selected" extra, in the same grid as LatestFragment.
 * Tapping an image opens the slide viewer at that image.
 */
public class CategoryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry this extra: getName is called on the result on the next
        // line, so a missing extra throws there.
        final CategoryModel category = getIntent().getParcelableExtra("cat_selected");
        setTitle(category.getName());

        // The list is the whole content view, so the tests reach it as the first child of the
        // content root.
        RecyclerView rvWallpapers = new RecyclerView(this);
        rvWallpapers.setLayoutManager(new GridLayoutManager(this, 3));
        rvWallpapers.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing)));

        // The adapter gets the category's own image list, and the same list goes into the bundle
        // below, so grid index and viewer page index agree.
        LatestAdapter adapter = new LatestAdapter(this, category.getImages());
        adapter.setActionClicked(new LatestAdapter.ActionLatestOnClicked() {
            @Override
            public void run(final ImageModel image, final int position) {
                actionItemClicked(new ActionClickItem() {
                    @Override
                    public void runClick() {
                        // The same keys as LatestFragment puts in its "bundle" extra.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cat_selected", category);
                        bundle.putParcelable("key_wallapper", image);
                        bundle.putParcelableArrayList("list_wp", category.getImages());
                        // This is the tapped cell's adapter position, so the viewer opens on that
                        // image: tapping the second of two images gives 1.
                        bundle.putInt("key_position", position);
                        bundle.putString("key_title", category.getName());
                        // All values travel inside one Bundle stored under the extra "bundle",
                        // which is the key SlideImageActivity reads.
                        startActivityForResult(new Intent(CategoryDetailActivity.this, SlideImageActivity.class).putExtra("bundle", bundle), 0);
                    }
                });
            }
        });
        rvWallpapers.setAdapter(adapter);
        setContentView(rvWallpapers);
    }
}
