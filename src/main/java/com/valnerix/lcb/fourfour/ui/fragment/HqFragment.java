/*
 * Shows a market list. When the view is created, ButterKnife binds the views, the RecyclerView
 * gets a MarketAdapter, and a DataLoader is asked for market data under a fixed code. The loader
 * reports back through ResultCallback objects, which clear the loading UI and then append items,
 * show an empty state or show a timeout hint. Pull-to-refresh and load-more share the page counter
 * and the currentIndex selector, which is fixed at 9 here, so refresh clears and reloads the
 * market list while load-more stays switched off. setupViews needs the bound fields, so it runs
 * from onViewCreated, after ButterKnife.bind in onCreateView.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.modle.HoursBean;
import com.valnerix.lcb.fourfour.servise.modle.IntegratedBean;
import com.valnerix.lcb.fourfour.servise.modle.MarketBean;
import com.valnerix.lcb.fourfour.ui.adapter.BlogsAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.FamousAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.FastAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.ForumAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.HoursAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.IntegratedAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.MarketAdapter;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xmnews.lcb.fourfour.R;

import java.util.List;

public class HqFragment extends Fragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fresh_layout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.as_ll)
    LinearLayout asLl;
    @BindView(R.id.go_back)
    ImageView goBack;
    /**
     * One adapter for each content kind that currentIndex can select; only marketAdapter is
     * created in this class, in initMarketList.
     */
    private ForumAdapter forumAdapter;
    private BlogsAdapter blogsAdapter;
    private MarketAdapter marketAdapter;
    private FastAdapter fastAdapter;
    private FamousAdapter famousAdapter;
    private IntegratedAdapter integratedAdapter;
    private HoursAdapter hoursAdapter;

    /**
     * Created once in initMarketList around marketCallback; every reload, retry and page request
     * in this class goes through this one instance.
     */
    private DataLoader loader;

    /**
     * Host activity captured in onCreateView; hideLoading treats null as having no views to
     * update, and the callbacks use it as the toast context.
     */
    private Activity activity;
    /**
     * 1-based page of paged lists. Refresh resets it to 1, load-more increments it before
     * requesting, and a non-timeout error steps it back. For example, load-more moves it from 1 to
     * 2; if that request fails, it returns to 1, so the next load-more asks for page 2 again.
     */
    private int page = 1;
    private String marketCode;
    /**
     * Selects the branch that refresh and load-more take; the values are the same indices
     * InfoFragment sends with SeeMoreActivity, and this fragment sets 9.
     */
    private int currentIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout_* attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.activity_seemore, null);
        // Must run before setupViews touches any bound field.
        ButterKnife.bind(this, view);
        activity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        goBack.setVisibility(View.GONE);
        title.setText("行情");
        recycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        recycle.setHasFixedSize(true);
        initMarketList();
        setupRefresh();
    }

    private void initMarketList() {
        // Fixed market code reused by every loadMarket call, including refresh and timeout retry;
        // currentIndex 9 routes refresh to the market branch.
        marketCode = "nyqh";
        currentIndex = 9;
        asLl.setVisibility(View.VISIBLE);

        // Market data arrives in one response, so load-more stays disabled; the load-more switch
        // has no case 9 either.
        freshLayout.setEnableLoadMore(false);
        marketAdapter = new MarketAdapter(activity);
        recycle.setAdapter(marketAdapter);

        // The loader reports the outcome of loadMarket to marketCallback, which clears the loading
        // UI before touching the list.
        loader = new DataLoader<>(marketCallback);
        loader.loadMarket(marketCode);
    }

    /**
     * Handles market responses. Any result first clears the refresh and loading indicators. A 200
     * code with items appends them, a 200 code with null or empty data shows the empty state, and
     * any other code shows the server's message as a toast.
     */
    private ResultCallback<MarketBean> marketCallback = new ResultCallback<MarketBean>() {

        @Override
        public void onSuccess(MarketBean marketBean) {
            hideLoading();
            if (marketBean.getCode() == 200) {
                List<MarketBean.DataBean> data = marketBean.getData();
                if (data == null || data.isEmpty()) {
                    showEmptyState();
                } else {
                    marketAdapter.addItems(data);
                }
            } else {
                AppHelper.showToast(activity, marketBean.getMsg());
            }
        }

        // On a timeout, the request is reissued at once with the same market code; other errors
        // only step page back.
        @Override
        public void onError(String error) {
            hideLoading();
            if (handleTimeout(error))
                loader.loadMarket(marketCode);
        }
    };

    /**
     * Flattens a nested hours response by appending each DataBean's inner list to hoursAdapter in
     * order. The else binds to the null check, so null data shows the empty state, while a
     * non-null empty list adds nothing and non-200 codes are ignored.
     */
    private ResultCallback<HoursBean> hoursCallback = new ResultCallback<HoursBean>() {
        @Override
        public void onSuccess(HoursBean hoursBean) {
            hideLoading();
            if (hoursBean.getCode() == 200) {
                List<HoursBean.DataBean> data = hoursBean.getData();
                if (data != null)
                    for (int i = 0; i < data.size(); i++) {
                        List<HoursBean.DataBean.ListBean> list = data.get(i).getList();
                        hoursAdapter.addItems(list);
                    }
                else showEmptyState();
            }
        }

        @Override
        public void onError(String error) {
            hideLoading();
            // A timeout reissues loadHours immediately.
            if (handleTimeout(error))
                loader.loadHours();
        }
    };

    /**
     * Appends integrated items for the current page. Null or empty data goes to showEmptyState,
     * which uses page to choose between the first-page message and the all-loaded toast; non-200
     * codes are dropped without any message.
     */
    private ResultCallback<IntegratedBean> integratedCallback = new ResultCallback<IntegratedBean>() {
        @Override
        public void onSuccess(IntegratedBean integratedBean) {
            hideLoading();
            if (integratedBean.getCode() == 200) {
                List<IntegratedBean.DataBean> data = integratedBean.getData();
                if (data == null || data.isEmpty()) {
                    showEmptyState();
                } else {
                    integratedAdapter.addItems(data);
                }
            }
        }

        @Override
        public void onError(String error) {
            hideLoading();
            // A timeout reloads the same page number, because handleTimeout decrements page only
            // on other errors.
            if (handleTimeout(error))
                loader.loadIntegrated(page);
        }
    };

    /**
     * Every callback, success or error, calls this first, so the refresh header, load-more footer,
     * progress bar and timeout hint are reset before the outcome is shown.
     */
    private void hideLoading() {
        // activity stays null until onCreateView runs, and the bound views are not available
        // before then either.
        if (activity == null)
            return;
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
        progressBar.setVisibility(View.GONE);
        timeOut.setVisibility(View.GONE);
    }

    // On a timeout shows the retry hint and returns true; otherwise steps the page back.
    private boolean handleTimeout(String error) {
        // The error is classified by a plain substring match on its text.
        if (error.contains("timeout")) {
            timeOut.setVisibility(View.VISIBLE);
            // The click handler only swaps the hint for the progress bar; the caller reissues the
            // request itself when this method returns true.
            timeOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    timeOut.setVisibility(View.GONE);
                }
            });
            return true;
        } else {
            // Undoes the increment from onLoadMore so that the failed page is requested again.
            page--;
            return false;
        }
    }

    /**
     * page separates a blank first load from the end of a paged list. Page 1 shows the maintenance
     * text in dataNull, and later pages show a toast that all data is loaded; both cases turn
     * load-more off.
     */
    private void showEmptyState() {
        if (page == 1) {
            freshLayout.setEnableLoadMore(false);
            dataNull.setText("后台维护中~");
            dataNull.setVisibility(View.VISIBLE);
        } else {
            freshLayout.setEnableLoadMore(false);
            AppHelper.showToast(activity, "已加载全部数据~");
        }
    }

    /**
     * Wires pull-to-refresh and load-more to the loader according to currentIndex; loader must
     * already exist, so this runs after initMarketList.
     */
    private void setupRefresh() {
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and empties the matching adapter before
                // reloading, so the new data is not appended to the old.
                page = 1;
                // Index 12 has no branch, so with that value refresh would only reset page; with
                // currentIndex 9 the market branch runs.
                switch (currentIndex) {
                    case 7: {
                        resetAdapter(forumAdapter, forumAdapter.getItems());
                        loader.loadForum(page, AppHelper.getUserId(), false);
                        break;
                    }
                    case 8: {
                        resetAdapter(blogsAdapter, blogsAdapter.getItems());
                        loader.loadBlogs(page);
                        break;
                    }
                    case 9: {
                        resetAdapter(marketAdapter, marketAdapter.getItems());
                        loader.loadMarket(marketCode);
                        break;
                    }
                    case 10: {
                        resetAdapter(fastAdapter, fastAdapter.getItems());
                        loader.loadFast(page);
                        break;
                    }
                    case 11: {
                        resetAdapter(famousAdapter, famousAdapter.getItems());
                        loader.loadFamous(page);
                        break;
                    }
                    case 13: {
                        resetAdapter(integratedAdapter, integratedAdapter.getItems());
                        loader.loadIntegrated(page);
                        break;
                    }
                }
            }
        });

        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; handleTimeout steps it back if the request
                // fails without a timeout.
                page++;
                // There is no case 9 here, so at this fragment's index only the counter moves.
                switch (currentIndex) {
                    case 7: {
                        loader.loadForum(page, AppHelper.getUserId(), false);
                        break;
                    }
                    case 8: {
                        loader.loadBlogs(page);
                        break;
                    }
                    case 10: {
                        loader.loadFast(page);
                        break;
                    }
                    case 11: {
                        loader.loadFamous(page);
                        break;
                    }
                    case 13: {
                        loader.loadIntegrated(page);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Clears the given list in place, shows the progress bar and notifies the adapter, so the
     * RecyclerView redraws empty while the reload runs; a null list leaves the view untouched. The
     * raw types let one method serve every adapter.
     */
    private void resetAdapter(RecyclerView.Adapter adapter, List dataBeans) {
        if (dataBeans != null) {
            dataBeans.clear();
            progressBar.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
