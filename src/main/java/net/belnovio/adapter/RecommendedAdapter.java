/*
 * Lists recommended apps in item_row rows through CategoryAdapter's RowHolder, passing the icon
 * URL and the name to bind. A tap fires an ACTION_VIEW intent for the app's link from the given
 * context.
 */
package net.belnovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.belnovio.model.RecommendedModel;

/**
 * A row an app, its icon and name; a tap opens the app's link.
 */
public class RecommendedAdapter extends RecyclerView.Adapter<CategoryAdapter.RowHolder> {

    /**
     * Starts the link intents, so it has to be a context able to start activities; the tests pass
     * the hosting activity.
     */
    private final Context context;
    private final List<RecommendedModel> listRecommended;

    public RecommendedAdapter(Context context, List<RecommendedModel> listRecommended) {
        this.context = context;
        this.listRecommended = listRecommended;
    }

    @Override
    public CategoryAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryAdapter.RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.RowHolder holder, int position) {
        final RecommendedModel app = listRecommended.get(position);
        holder.bind(app.getIcon(), app.getName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed as is, so its scheme decides which app receives the intent;
                // the tests read it back as the activity's next started intent.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listRecommended.size();
    }
}
