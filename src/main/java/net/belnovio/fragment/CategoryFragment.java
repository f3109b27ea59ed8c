/*
 * Shows wallpaper categories as a vertical list fetched from the category endpoint, and opens a
 * category's detail screen when one is tapped. onCreateView finds the views, creates listCategory
 * and its adapter, then calls fetchData; pull-to-refresh empties the list and fetches again.
 * GetCategoryTask downloads the JSON off the main thread. Its onPostExecute parses the JSON with
 * Gson, refills listCategory in place, then notifies the adapter built over it.
 */
package net.belnovio.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.activity.BaseActivity;
import net.belnovio.activity.CategoryDetailActivity;
import net.belnovio.adapter.CategoryAdapter;
import net.belnovio.api.ListCategoryResponse;
import net.belnovio.config.ContentConfig;
import net.belnovio.listener.ActionClickItem;
import net.belnovio.model.CategoryModel;
import net.belnovio.utils.JsonUtils;

public class CategoryFragment extends Fragment {

    private View linearProgress;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseActivity act;
    private View linearError;
    private RecyclerView rvWallpapers;
    private CategoryAdapter adapter;
    private ArrayList<CategoryModel> listCategory;
    private ListCategoryResponse listCategoryResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_basic, container, false);

        // The host must be a BaseActivity or this cast throws ClassCastException; act routes taps
        // and starts the detail screen.
        act = (BaseActivity) getActivity();

        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        linearProgress = rootView.findViewById(R.id.linear_progress);
        linearError = rootView.findViewById(R.id.linear_error);

        rvWallpapers = rootView.findViewById(R.id.rv_content);
        // This listener is registered before listCategory and adapter are assigned. That works
        // because onRefresh only runs on a user swipe, after onCreateView has set both.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listCategory.clear();
                adapter.notifyDataSetChanged();
                fetchData();
            }
        });

        // Must exist before setAdapterToListview, which hands this list to the adapter.
        listCategory = new ArrayList<>();

        rvWallpapers.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWallpapers.setHasFixedSize(true);

        setAdapterToListview();
        fetchData();

        return rootView;
    }

    private void setAdapterToListview() {
        adapter = new CategoryAdapter(getActivity(), listCategory);
        adapter.setOnClickCategory(new CategoryAdapter.OnClickCategory() {
            @Override
            public void onClicked(final CategoryModel categoryModel) {

                // The tap goes through the activity's actionItemClicked, and the intent is built
                // only when runClick is invoked.
                act.actionItemClicked(new ActionClickItem() {
                    @Override
                    public void runClick() {
                        Intent categoryWallpaperIntent = new Intent(act, CategoryDetailActivity.class);
                        categoryWallpaperIntent.putExtra("cat_selected", categoryModel);
                        act.startActivityForResult(categoryWallpaperIntent, 0);
                    }
                });
            }
        });
        rvWallpapers.setAdapter(adapter);
    }

    /**
     * Shows progress and hides an earlier error before each request; onPostExecute hides progress
     * again on every outcome.
     */
    private void fetchData() {
        linearProgress.setVisibility(View.VISIBLE);
        linearError.setVisibility(View.GONE);
        new GetCategoryTask().execute(ContentConfig.LINK_CATEGORY);
    }

    private class GetCategoryTask extends AsyncTask<String, Void, String> {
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
            // A null or empty body shows the error view and leaves the list as it is, which after
            // a refresh is empty.
            if (result == null || result.length() == 0) {
                linearError.setVisibility(View.VISIBLE);
            } else {
                // A parse error lands in the catch and shows the error view. So does a null
                // category list, which makes addAll throw NullPointerException.
                try {

                    Gson gson = new Gson();
                    listCategoryResponse = gson.fromJson(result, ListCategoryResponse.class);
                    // Clearing before addAll keeps one list object and stops repeated fetches from
                    // duplicating categories.
                    listCategory.clear();
                    listCategory.addAll(listCategoryResponse.getListCategory());

                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    linearError.setVisibility(View.VISIBLE);
                }

            }
            // Runs after success and failure alike, so the swipe spinner always stops.
            swipeRefreshLayout.setRefreshing(false);

        }
    }


}
