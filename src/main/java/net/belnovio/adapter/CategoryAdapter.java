/*
 * Binds a list of categories to item_row rows, each showing the category's picture and name, and
 * forwards a row tap to the listener set through setOnClickCategory. RowHolder is shared with
 * RecommendedAdapter, which passes its own URL, name and click action to the same bind method.
 */
package net.belnovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.model.CategoryModel;

/**
 * A row a category, its picture and name; a tap hands the category to OnClickCategory.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.RowHolder> {

    public interface OnClickCategory {
        void onClicked(CategoryModel categoryModel);
    }

    /** A row of item_row: a picture loaded from its URL beside a name. RecommendedAdapter uses it too. */
    public static class RowHolder extends RecyclerView.ViewHolder {

        /**
         * Inflates against the parent so the row gets its layout params, but does not attach it;
         * RecyclerView adds the row itself.
         */
        RowHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        }

        /**
         * Rebinds the picture, the name and the click listener on every call, so a recycled row
         * never keeps the previous item's text or handler.
         */
        void bind(String pictureUrl, String name, View.OnClickListener onClick) {
            Picasso.with(itemView.getContext()).load(pictureUrl).into((ImageView) itemView.findViewById(R.id.iv_picture));
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(name);
            itemView.setOnClickListener(onClick);
        }
    }

    /**
     * The adapter holds the caller's list object itself; a change to that list shows only after
     * the caller notifies the adapter.
     */
    private final ArrayList<CategoryModel> listCategory;
    /**
     * Set after construction and read only when a row is tapped, so it must be set before the
     * first tap.
     */
    private OnClickCategory onClickCategory;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> listCategory) {
        this.listCategory = listCategory;
    }

    public void setOnClickCategory(OnClickCategory onClickCategory) {
        this.onClickCategory = onClickCategory;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final CategoryModel categoryModel = listCategory.get(position);
        // The listener captures this row's category at bind time, so a tap reports the item the
        // row shows at that moment.
        holder.bind(categoryModel.getImage(), categoryModel.getName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCategory.onClicked(categoryModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows and no taps.
        return listCategory.size();
    }
}
