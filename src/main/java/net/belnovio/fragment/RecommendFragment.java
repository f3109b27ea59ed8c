/*
 * Lists recommended apps from the recommendation endpoint in a vertical list with item spacing.
 * Unlike the other two tabs, fetchData first checks network availability. When offline, it shows
 * the error view and stops the refresh spinner without starting a task. Otherwise FetchDataTask
 * loads the body through PermakHelper.loadJSONFile and Gson parses it in onPostExecute. bindData
 * then replaces listRecommended's contents whenever the parsed response is non-null.
 */
package net.belnovio.fragment;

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
import java.util.List;

import net.belnovio.R;
import net.belnovio.adapter.RecommendedAdapter;
import net.belnovio.adapter.SpacesItemDecoration;
import net.belnovio.api.RecommendedResponse;
import net.belnovio.config.ContentConfig;
import net.belnovio.model.RecommendedModel;
import net.belnovio.utils.JsonUtils;
import net.belnovio.utils.PermakHelper;

public class RecommendFragment extends Fragment {

    private RecyclerView rvRecommended;
    private RecommendedAdapter adapter;
    private List<RecommendedModel> listRecommended;
    private View linearError,linearProgress;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_basic, container, false);

        // The list and adapter are built before the views are wired, so they exist before the
        // refresh listener or fetchData can touch the list.
        listRecommended = new ArrayList<>();
        adapter = new RecommendedAdapter(getActivity(), listRecommended);

        linearProgress = rootView.findViewById(R.id.linear_progress);
        linearError = rootView.findViewById(R.id.linear_error);

        rvRecommended = rootView.findViewById(R.id.rv_content);
        rvRecommended.setLayoutManager(new LinearLayoutManager(getActivity()));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        rvRecommended.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        rvRecommended.setHasFixedSize(true);
        // Attaching the adapter before fetchData lets the first result render as soon as bindData
        // notifies it.
        rvRecommended.setAdapter(adapter);

        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listRecommended.clear();
                adapter.notifyDataSetChanged();
                fetchData();
            }
        });

        fetchData();

        return rootView;
    }

    private void fetchData(){
        // Resets both views before each attempt; each path below hides progress again.
        linearError.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);

        // Checking connectivity first skips the task entirely when offline.
        if(JsonUtils.isNetworkAvailable(getActivity())){
            new FetchDataTask().execute(ContentConfig.RECOMMENDED_APP);
        }else{
            linearProgress.setVisibility(View.GONE);
            linearError.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void bindData(RecommendedResponse response){
        // Gson returns null for an empty string, so an empty body skips this block: no error view
        // is shown and the list is left as it is.
        if(response != null){
            listRecommended.clear();
            // If getListRecommended returns null, addAll throws NullPointerException and
            // onPostExecute's catch shows the error view.
            listRecommended.addAll(response.getListRecommended());
            adapter.notifyDataSetChanged();
        }
    }

    private class FetchDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strUrl) {
           // Runs off the main thread; the loaded body, or null, goes to onPostExecute.
           return PermakHelper.loadJSONFile(getActivity(), strUrl[0]);
        }

        @Override
        protected void onPostExecute(String jsonString) {


            // Progress hides before the result is inspected, on every network outcome.
            linearProgress.setVisibility(View.GONE);
            // A null body or a parse error shows the error view; an empty string still goes to Gson.
            if(jsonString != null){
                try {
                    Gson gson = new Gson();
                    RecommendedResponse response = gson.fromJson(jsonString, RecommendedResponse.class);
                    bindData(response);
                } catch (Exception ex) {
                    linearError.setVisibility(View.VISIBLE);
                }
            }else{
                linearError.setVisibility(View.VISIBLE);
            }

            // Stops the refresh spinner on the network path; the offline branch of fetchData stops it too.
            swipeRefreshLayout.setRefreshing(false);


        }
    }

}
