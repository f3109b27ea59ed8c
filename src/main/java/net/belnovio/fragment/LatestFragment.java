/*
 * Shows the latest wallpapers in a three-column grid fetched from the latest endpoint, and opens a
 * swipeable image viewer at the tapped position. The flow matches the category screen:
 * onCreateView sets up the views, listImages and its adapter, then fetchData starts GetLatestTask,
 * whose JSON result Gson parses into listImages. A tap builds a Bundle and hands it to
 * SlideImageActivity through the BaseActivity host. The Bundle holds a synthetic category named
 * after the latest tab, the tapped image, the whole list and the position.
 */
package net.belnovio.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.activity.BaseActivity;
import net.belnovio.activity.SlideImageActivity;
import net.belnovio.adapter.LatestAdapter;
import net.belnovio.adapter.SpacesItemDecoration;
import net.belnovio.api.ListLatestResponse;
import net.belnovio.config.ContentConfig;
import net.belnovio.listener.ActionClickItem;
import net.belnovio.model.CategoryModel;
import net.belnovio.model.ImageModel;
import net.belnovio.utils.JsonUtils;

public class LatestFragment extends Fragment {

    private View linearProgress;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseActivity act;
    private LatestAdapter adapter;
    private ListLatestResponse listLatestResponse;
    private RecyclerView rvWallpapers;
    private ArrayList<ImageModel> listImages;
    private View linearError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_basic, container, false);

        // The host must be a BaseActivity or this cast throws ClassCastException.
        act = (BaseActivity) getActivity();
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        linearProgress = rootView.findViewById(R.id.linear_progress);
        linearError = rootView.findViewById(R.id.linear_error);

        rvWallpapers = rootView.findViewById(R.id.rv_content);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first leaves the grid empty while the new request runs.
                listImages.clear();
                adapter.notifyDataSetChanged();
                fetchData();
            }
        });

        rvWallpapers.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // getDimensionPixelSize turns the spacing dimension into whole pixels for
        // SpacesItemDecoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        rvWallpapers.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        rvWallpapers.setHasFixedSize(true);

        // Created before setAdapterToListview, which passes this list to the adapter; the refresh
        // listener above only uses it later, on a swipe.
        listImages = new ArrayList<>();

        setAdapterToListview();
        fetchData();

        return rootView;
    }


    private void setAdapterToListview() {

        adapter = new LatestAdapter(getActivity(), listImages);
        adapter.setActionClicked(new LatestAdapter.ActionLatestOnClicked() {
            @Override
            public void run(final ImageModel imageLatest, final int position) {
                act.actionItemClicked(new ActionClickItem() {
                    @Override
                    public void runClick() {
                        Bundle bundle = new Bundle();

                        // The latest feed has no category, so a CategoryModel carrying only the
                        // tab's name fills the cat_selected slot.
                        CategoryModel model = new CategoryModel();
                        model.setName(getString(R.string.tab_latest));

                        bundle.putParcelable("cat_selected", model);

                        bundle.putParcelable("key_wallapper", imageLatest);
                        // The whole current list travels with the tapped index. With images A, B
                        // and C and a tap on B, key_position is 1 and list_wp holds all three.
                        bundle.putParcelableArrayList("list_wp", listImages);
                        bundle.putInt("key_position", position);
                        bundle.putString("key_title", model.getName());
                        Intent i = new Intent(getActivity(), SlideImageActivity.class);
                        // All values ride inside one Bundle under the extra key bundle, whereas
                        // the category screen puts its model straight on the intent.
                        i.putExtra("bundle", bundle);

                        act.startActivityForResult(i, 0);

                    }
                });


            }
        });
        rvWallpapers.setAdapter(adapter);
    }

    /**
     * Shows progress and clears an earlier error before each request.
     */
    private void fetchData() {
        linearProgress.setVisibility(View.VISIBLE);
        linearError.setVisibility(View.GONE);
        new GetLatestTask().execute(ContentConfig.LINK_LATEST);
    }

    private class GetLatestTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(getActivity(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            linearProgress.setVisibility(View.GONE);
            // A null or empty body shows the error view and leaves the list as it is.
            if (result == null || result.length() == 0) {
                linearError.setVisibility(View.VISIBLE);
            } else {
                // A parse error, or a null image list that makes addAll throw, shows the error
                // view instead.
                try {
                    Gson gson = new Gson();
                    listLatestResponse = gson.fromJson(result, ListLatestResponse.class);
                    listImages.clear();
                    listImages.addAll(listLatestResponse.getListLatest());
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    linearError.setVisibility(View.VISIBLE);
                }


            }

            // Stops the swipe spinner on every outcome.
            swipeRefreshLayout.setRefreshing(false);

        }
    }


}
