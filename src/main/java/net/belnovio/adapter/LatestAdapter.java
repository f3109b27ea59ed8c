/*
 * Grid adapter whose cells are bare square ImageViews built in code, which Picasso fills from each
 * image's URL. A tap passes the bound image and the cell's current adapter position to the
 * callback set through setActionClicked. The activities turn that callback into a launch of the
 * viewer.
 */
package net.belnovio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.belnovio.model.ImageModel;

/**
 * A square cell a picture; a tap hands the image and its position to ActionLatestOnClicked.
 */
public class LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ActionLatestOnClicked {
        void run(ImageModel imageModel, int position);
    }

    /**
     * Used for building the cells and for Picasso, so it must outlive the grid.
     */
    private final Context context;
    private final ArrayList<ImageModel> listImages;
    private ActionLatestOnClicked actionClicked;

    public LatestAdapter(Context context, ArrayList<ImageModel> listImages) {
        this.context = context;
        this.listImages = listImages;
    }

    public void setActionClicked(ActionLatestOnClicked actionClicked) {
        this.actionClicked = actionClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The height spec is replaced by the width spec, so a cell laid out 360 pixels wide is
        // measured 360 pixels high.
        ImageView image = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // As high as it is wide.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // CENTER_CROP fills the square and trims whatever part of the image does not fit the
        // square's ratio.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; its item view
        // is the ImageView itself, which onBindViewHolder casts back.
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ImageModel imageModel = listImages.get(position);
        Picasso.with(context).load(imageModel.getUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than when the cell is bound, so
                // the index stays right if items shifted after binding.
                actionClicked.run(imageModel, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listImages.size();
    }
}
