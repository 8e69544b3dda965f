/*
 * Shows one "see more" list, picked by the integer "index" extra, with the "title" extra as its
 * heading. parseIntent dispatches on that index. Indexes 1 to 3 show only a fixed empty notice,
 * and 4 to 6 read local DAO tables once. Indexes 7 to 13 fetch from the network through a
 * DataLoader whose result comes back to one of the callback fields. Those callbacks, the refresh
 * and load-more listeners set in initRefresh, and handleError share the page counter, the current
 * DataLoader and the type: refresh puts the page back to 1, load-more steps it up, and a failed
 * request steps it back.
 */
package com.valnerix.lcb.fourfour.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnerix.lcb.fourfour.app.CollectedArticle;
import com.valnerix.lcb.fourfour.app.FavoritePost;
import com.valnerix.lcb.fourfour.app.HistoryItem;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.modle.BlogsBean;
import com.valnerix.lcb.fourfour.servise.modle.FamousBean;
import com.valnerix.lcb.fourfour.servise.modle.FastBean;
import com.valnerix.lcb.fourfour.servise.modle.HoursBean;
import com.valnerix.lcb.fourfour.servise.modle.IntegratedBean;
import com.valnerix.lcb.fourfour.servise.modle.MarketBean;
import com.valnerix.lcb.fourfour.servise.modle.SquareBean;
import com.valnerix.lcb.fourfour.ui.adapter.ArticleCollectAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.AttentionAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.BlogsAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.FamousAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.FastAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.ForumAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.HistoryAdapter;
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

/**
 * 查看更多列表
 *
 */
public class SeeMoreActivity extends AppCompatActivity {

    /**
     * Filled by the generated binding class when ButterKnife.bind runs in onCreate; null before
     * that and after unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fresh_layout)
    SmartRefreshLayout freshLayout;
    /**
     * Retry notice, shown by handleError when an error message contains "timeout" and hidden again
     * by hideLoading.
     */
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Only loadMarket makes this visible.
     */
    @BindView(R.id.as_ll)
    LinearLayout asLl;
    /**
     * Empty or end-of-data notice; its text depends on which path set it.
     */
    @BindView(R.id.data_null)
    TextView dataNull;
    private Activity activity;
    private Intent intent;
    /**
     * Value of the "index" extra, -1 when it is absent; a value outside 1 to 13 matches no load
     * method.
     */
    private int type;
    /**
     * Page to request for the paged lists. It is 1 after onCreate and after every refresh, raised
     * by load-more, and lowered by handleError on a failure other than a timeout.
     */
    private int page = 1;
    /**
     * Replaced by each network load method with a loader tied to that list's callback; the
     * callbacks and both listeners reuse it to retry, refresh and page. It stays null for indexes
     * 1 to 6.
     */
    private DataLoader dataRequest;
    private String titleText;
    //来自不同模块的界面的Adapter
    private ForumAdapter forumAdapter;
    /**
     * Only the adapter for the current type is created and the rest stay null, so the refresh
     * switch touches only the one matching type.
     */
    private BlogsAdapter blogsAdapter;
    private MarketAdapter marketAdapter;
    private FastAdapter fastAdapter;
    private FamousAdapter famousAdapter;
    private HoursAdapter hoursAdapter;
    private IntegratedAdapter integratedAdapter;
    private AttentionAdapter attentionAdapter;
    private ArticleCollectAdapter articleCollectAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Market category sent with every market request; only loadMarket sets it.
     */
    private String marketType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seemore);
        // Binding must come before parseIntent, which writes to the bound views straight away.
        ButterKnife.bind(this);
        activity = this;
        parseIntent();
    }

    private void parseIntent() {
        intent = getIntent();
        if (intent.hasExtra("title")) {
            titleText = intent.getStringExtra("title");
            title.setText(titleText);
            // The layout manager is set only when a title is present; on the other branch the
            // activity finishes.
            recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycle.setHasFixedSize(true);
            //获取标记判断来自哪个界面
            type = intent.getIntExtra("index", -1);
            switch (type) {
                case 1:
                case 2:
                case 3:
                    showEmptyState();
                    break;
                case 4:
                    loadCollectedArticles();
                    break;
                case 5:
                    loadAttention();
                    break;
                case 6:
                    loadHistory();
                    break;
                case 7:
                    loadForum();
                    break;
                case 8:
                    loadBlogs();
                    break;

                case 9:
                    loadMarket();
                    break;

                case 10:
                    loadFast();
                    break;

                case 11:
                    loadFamous();
                    break;

                case 12:
                    loadHours();
                    break;

                case 13:
                    loadIntegrated();
                    break;
            }
        } else {
            // Without a title the activity finishes, yet initRefresh below still runs because it
            // sits after the if/else.
            AppHelper.showToast(activity, "参数错误！");
            finish();
        }
        // Listeners are registered for every index. The local and fixed lists have already turned
        // both gestures off, so the listeners never fire there.
        initRefresh();
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // No loader exists for these indexes, so both gestures are switched off.
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
        progressBar.setVisibility(View.GONE);
        dataNull.setVisibility(View.VISIBLE);

        switch (type) {
            case 1:
                dataNull.setText("你暂时没有消息~");
                break;
            case 2:
                dataNull.setText("你暂时没有粉丝~");
                break;
            case 3:
                dataNull.setText("你暂时没有发布~");
                break;
        }
    }

    private void loadCollectedArticles() {
        // The adapter is built once and attached before the rows are read, so an empty result
        // still leaves an empty adapter in place.
        if (articleCollectAdapter == null)
            articleCollectAdapter = new ArticleCollectAdapter(activity);
        recycle.setAdapter(articleCollectAdapter);
        // Reads every saved row at once on the main thread through the app-wide DAO session. There
        // is no paging, so load-more and refresh are switched off below.
        List<CollectedArticle> articles = MyApp.getInstance().getDaoSession().getCollectedArticleDao().loadAll();
        if (articles == null || articles.isEmpty()) {
            dataNull.setVisibility(View.VISIBLE);
            dataNull.setText("您暂时没有收藏的文章~");
        } else {
            articleCollectAdapter.addItems(articles);
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
    }


    private void loadAttention() {
        // Unlike the other local lists, this adapter is built only when rows exist, and it takes
        // the list in its constructor instead of through addItems.
        List<FavoritePost> allFavorites = MyApp.getInstance().getDaoSession().getFavoritePostDao().loadAll();
        if (allFavorites == null || allFavorites.isEmpty()) {
            dataNull.setVisibility(View.VISIBLE);
            dataNull.setText("暂时没有关注的好友~");
        } else {
            attentionAdapter = new AttentionAdapter(activity, allFavorites);
            recycle.setAdapter(attentionAdapter);
            dataNull.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);

    }

    private void loadHistory() {
        List<HistoryItem> historyItems = MyApp.getInstance().getDaoSession().getHistoryItemDao().loadAll();
        if (historyItems == null || historyItems.isEmpty()) {
            dataNull.setVisibility(View.VISIBLE);
            dataNull.setText("暂时没有历史记录");
        } else {
            // The adapter is created once, and here it is attached only when rows exist.
            if (historyAdapter == null) historyAdapter = new HistoryAdapter(activity);
            recycle.setAdapter(historyAdapter);
            historyAdapter.addItems(historyItems);
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
    }

    private void loadFast() {
        // Each network list follows the same pattern: a fresh adapter, attached, then a new
        // DataLoader tied to this list's callback, then a request for the current page, which is 1
        // on the first load.
        fastAdapter = new FastAdapter(activity);
        recycle.setAdapter(fastAdapter);
        dataRequest = new DataLoader(fastCallback);
        dataRequest.loadFast(page);
    }

    private void loadFamous() {
        famousAdapter = new FamousAdapter(activity);
        recycle.setAdapter(famousAdapter);
        dataRequest = new DataLoader(famousCallback);
        dataRequest.loadFamous(page);
    }

    private void loadHours() {
        hoursAdapter = new HoursAdapter(activity);
        recycle.setAdapter(hoursAdapter);
        dataRequest = new DataLoader(hoursCallback);
        // Hours requests take no page number, so this list has no load-more case and load-more is
        // off, as for the market.
        freshLayout.setEnableLoadMore(false);
        dataRequest.loadHours();
    }

    private void loadIntegrated() {
        integratedAdapter = new IntegratedAdapter(activity);
        recycle.setAdapter(integratedAdapter);
        dataRequest = new DataLoader(integratedCallback);
        dataRequest.loadIntegrated(page);
    }

    private void loadForum() {
        forumAdapter = new ForumAdapter(activity, true);
        recycle.setAdapter(forumAdapter);
        dataRequest = new DataLoader<SquareBean>(forumCallback);
        dataRequest.loadForum(page, AppHelper.getUserId(), false);
    }

    private void loadBlogs() {
        blogsAdapter = new BlogsAdapter(activity);
        recycle.setAdapter(blogsAdapter);
        dataRequest = new DataLoader<BlogsBean>(blogsCallback);
        dataRequest.loadBlogs(page);
    }

    /**
     * 加载行情，只支持下拉刷新
     */
    private void loadMarket() {
        // Fixed category string used for every market request, including refreshes and timeout
        // retries.
        marketType = "nyqh";
        asLl.setVisibility(View.VISIBLE);
        // The market request takes no page, so only pull-to-refresh applies.
        freshLayout.setEnableLoadMore(false);
        marketAdapter = new MarketAdapter(activity);
        recycle.setAdapter(marketAdapter);
        dataRequest = new DataLoader<MarketBean>(marketCallback);
        dataRequest.loadMarket(marketType);
    }


    @OnClick(R.id.go_back)
    public void onViewClicked() {
        // Bound to the go_back view by the generated binding.
        finish();
    }

    /**
     * 隐藏刷新
     */
    private void hideLoading() {
        // Guard before touching views; activity is set in onCreate.
        if (activity == null) return;
        // Both are called because the same callbacks answer a first load, a refresh and a
        // load-more alike.
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
        progressBar.setVisibility(View.GONE);
        timeOut.setVisibility(View.GONE);
    }

    /**
     * 处理异常，超时返回true以便重新请求，否则回退页码
     */
    private boolean handleError(String error) {
        // Plain substring test on the error text.
        if (error.contains("timeout")) {
            timeOut.setVisibility(View.VISIBLE);
            // The click only shows the progress bar and hides the notice. The retry itself is sent
            // at once by the calling callback when this returns true.
            timeOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    timeOut.setVisibility(View.GONE);
                }
            });
            return true;
        }
        // Undoes the load-more increment. Example: a load-more from 2 to 3 fails, page returns to
        // 2, and the next load-more asks for 3 again. A failed first load takes page to 0, so the
        // next load-more asks for 1.
        page--;
        return false;
    }

    /**
     * 没有更多数据了
     */
    private void showNoMoreData() {
        // An empty page 1 means the list has nothing at all, shown as a notice; an empty later
        // page means the end was reached. Page is not stepped back. Example: page 4 comes back
        // empty, a toast shows, load-more turns off, and page stays 4 until a refresh sets it to
        // 1.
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
     * Each callback first hides the loading state. On code 200 it appends the rows, or calls
     * showNoMoreData on a null or empty list; any other code shows the server message as a toast.
     */
    private ResultCallback<SquareBean> forumCallback = new ResultCallback<SquareBean>() {
        @Override
        public void onSuccess(SquareBean squareBean) {
            hideLoading();
            if (squareBean.getCode() == 200) {
                List<SquareBean.DataBean> posts = squareBean.getData();
                if (posts == null || posts.isEmpty()) {
                    showNoMoreData();
                } else
                    forumAdapter.addPosts(posts);
            } else AppHelper.showToast(activity, squareBean.getMsg());
        }

        @Override
        public void onError(String error) {
            hideLoading();
            // On a timeout the same page is requested again at once. On any other error
            // handleError has already stepped the page back, and nothing is re-sent.
            if (handleError(error))
                dataRequest.loadForum(page, AppHelper.getUserId(), false);
        }
    };


    private ResultCallback<BlogsBean> blogsCallback = new ResultCallback<BlogsBean>() {
        @Override
        public void onSuccess(BlogsBean blogsBean) {
            hideLoading();
            if (blogsBean.getCode() == 200) {
                List<BlogsBean.DataBean> posts = blogsBean.getData();
                if (posts == null || posts.isEmpty()) {
                    showNoMoreData();
                } else
                    blogsAdapter.addItems(posts);

            } else AppHelper.showToast(activity, blogsBean.getMsg());

        }

        @Override
        public void onError(String error) {
            hideLoading();
            if (handleError(error))
                dataRequest.loadBlogs(page);
        }

    };


    private ResultCallback<MarketBean> marketCallback = new ResultCallback<MarketBean>() {
        @Override
        public void onSuccess(MarketBean bean) {
            hideLoading();
            if (bean.getCode() == 200) {
                List<MarketBean.DataBean> posts = bean.getData();
                if (posts == null || posts.isEmpty()) {
                    // The market has no pages and page stays 1, so an empty result shows the
                    // page-1 notice.
                    showNoMoreData();
                } else
                    marketAdapter.addItems(posts);

            } else AppHelper.showToast(activity, bean.getMsg());
        }

        @Override
        public void onError(String error) {
            hideLoading();
            if (handleError(error))
                dataRequest.loadMarket(marketType);
        }
    };


    private ResultCallback<FastBean> fastCallback = new ResultCallback<FastBean>() {
        @Override
        public void onSuccess(FastBean fastBean) {
            hideLoading();
            if (fastBean.getCode() == 200) {
                List<FastBean.DataBean> posts = fastBean.getData();
                if (posts == null || posts.isEmpty()) showNoMoreData();
                else
                    fastAdapter.addItems(posts);
            } else AppHelper.showToast(activity, fastBean.getMsg());

        }

        @Override
        public void onError(String error) {
            hideLoading();
            if (handleError(error))
                dataRequest.loadFast(page);
        }
    };


    private ResultCallback<FamousBean> famousCallback = new ResultCallback<FamousBean>() {
        @Override
        public void onSuccess(FamousBean bean) {
            hideLoading();
            // Here a code other than 200 is dropped without a toast, as in the hours and
            // integrated callbacks.
            if (bean.getCode() == 200) {
                List<FamousBean.DataBean> posts = bean.getData();
                if (posts == null || posts.isEmpty()) {
                    showNoMoreData();
                } else
                    famousAdapter.addItems(posts);
            }
        }

        @Override
        public void onError(String error) {
            hideLoading();
            if (handleError(error))
                dataRequest.loadFamous(page);
        }
    };


    private ResultCallback<HoursBean> hoursCallback = new ResultCallback<HoursBean>() {
        @Override
        public void onSuccess(HoursBean bean) {
            hideLoading();
            if (bean.getCode() == 200) {
                List<HoursBean.DataBean> posts = bean.getData();
                // Data holds groups, and each group's inner list is appended in order, flattening
                // them into one list. Null data shows the page-1 notice. A non-null empty list
                // adds nothing and shows no notice.
                if (posts != null) {
                    for (int i = 0; i < posts.size(); i++) {
                        List<HoursBean.DataBean.ListBean> childs = posts.get(i).getList();
                        hoursAdapter.addItems(childs);
                    }
                } else showNoMoreData();
            }
        }

        @Override
        public void onError(String error) {
            hideLoading();
            // Hours requests carry no page, so a retry is the same call.
            if (handleError(error))
                dataRequest.loadHours();
        }
    };


    private ResultCallback<IntegratedBean> integratedCallback = new ResultCallback<IntegratedBean>() {
        @Override
        public void onSuccess(IntegratedBean bean) {
            hideLoading();
            if (bean.getCode() == 200) {
                List<IntegratedBean.DataBean> posts = bean.getData();
                if (posts == null || posts.isEmpty()) {
                    showNoMoreData();
                } else
                    integratedAdapter.addItems(posts);
            }
        }

        @Override
        public void onError(String error) {
            hideLoading();
            if (handleError(error))
                dataRequest.loadIntegrated(page);
        }
    };


    /**
     * Called once, from parseIntent.
     */
    private void initRefresh() {
        // 下拉刷新
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before the request so the refresh always fetches the first
                // page. The list starts over: the paged lists may load more again, and the empty
                // notice goes.
                page = 1;
                // Example: index 10 turns load-more back on after showNoMoreData switched it off;
                // indexes 9 and 12 keep it off.
                freshLayout.setEnableLoadMore(type != 9 && type != 12);
                dataNull.setVisibility(View.GONE);
                // Indexes 1 to 6 never get here because refresh is off for them. Other indexes
                // outside 7 to 13 fall through with no request.
                switch (type) {
                    case 7:
                        // Each case clears a list, redraws, and re-requests page 1.
                        resetAdapter(forumAdapter, forumAdapter.getItems());
                        dataRequest.loadForum(page, AppHelper.getUserId(), false);
                        break;

                    case 8:
                        resetAdapter(blogsAdapter, blogsAdapter.getItems());
                        dataRequest.loadBlogs(page);
                        break;
                    case 9:
                        resetAdapter(marketAdapter, marketAdapter.getItems());
                        dataRequest.loadMarket(marketType);
                        break;
                    case 10:
                        resetAdapter(fastAdapter, fastAdapter.getItems());
                        dataRequest.loadFast(page);
                        break;
                    case 11:
                        resetAdapter(famousAdapter, famousAdapter.getItems());
                        dataRequest.loadFamous(page);
                        break;
                    case 12:
                        resetAdapter(hoursAdapter, hoursAdapter.getItems());
                        dataRequest.loadHours();
                        break;
                    case 13:
                        resetAdapter(integratedAdapter, integratedAdapter.getItems());
                        dataRequest.loadIntegrated(page);
                        break;
                }

            }
        });
        // 上拉加载更多
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Market and hours have load-more turned off, so only the paged lists below get
                // here.
                page++;
                switch (type) {
                    case 7:
                        dataRequest.loadForum(page, AppHelper.getUserId(), false);
                        break;
                    case 8:
                        dataRequest.loadBlogs(page);
                        break;
                    case 10:
                        dataRequest.loadFast(page);
                        break;
                    case 11:
                        dataRequest.loadFamous(page);
                        break;
                    case 13:
                        dataRequest.loadIntegrated(page);
                        break;
                }
            }
        });
    }

    /**
     * Clears the given list in place, then shows the progress bar and redraws. A null list returns
     * early with no progress bar, while the caller still sends the reload.
     */
    private void resetAdapter(RecyclerView.Adapter adapter, List list) {
        if (list == null) return;
        list.clear();
        progressBar.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
