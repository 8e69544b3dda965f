/*
 * Shows one video category as a paged list. onCreateView binds the views and reads categoryId from
 * the arguments, onViewCreated sets up the list and the refresh listeners, and onResume starts a
 * fresh load of page 1 with the current user's settings. Results come back to dataCallback, which
 * appends the first data element's list to the adapter. It turns load-more off when no data or a
 * non-timeout error comes back. onResume, the listeners and the callback share the page counter,
 * adapter and loader. onDestroyView unbinds the views and clears activity, which the callback
 * checks before touching any view.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.modle.VideoBean;
import com.valnerix.lcb.fourfour.ui.adapter.VideoAdapter;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xmnews.lcb.fourfour.R;

import java.util.List;

/**
 * The ValidFragment lint check is suppressed for the constructor that takes the category id. It
 * also keeps the id in the arguments, from which a fragment that the system re-creates through
 * the empty constructor reads it.
 */
@SuppressLint("ValidFragment")
public class BaseVideo extends Fragment {

    /**
     * Page number for the next load. onResume and refresh set it to 1, load-more adds 1, and
     * errors leave it as it is.
     */
    private int page = 1;
    private VideoAdapter adapter;
    private DataLoader dataLoader;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    /**
     * Host activity, taken in onCreateView and set to null in onDestroyView. The callback returns
     * early when it is null.
     */
    private Activity activity;

    Unbinder unbinder;
    private int categoryId;
    /**
     * Read in onResume. The adapter built in onViewCreated on first creation gets this field
     * before that read, and onResume then replaces that adapter with one built from the fresh
     * settings.
     */
    private AppSettings appSettings;

    public BaseVideo() {
    }

    public BaseVideo(int categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // Needs the arguments from the one-argument constructor. Reading the id here also gives a
        // re-created fragment its category.
        categoryId = getArguments().getInt("categoryId");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycle.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);

        // An adapter that survives a view re-creation is reused rather than rebuilt.
        if (adapter == null) {
            adapter = new VideoAdapter(activity,appSettings);
        }
        recycle.setAdapter(adapter);
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reads the settings again, builds a new adapter with them (so the reloaded
        // page does not repeat the rows shown), and loads the list again from page 1, with
        // load-more on, through a new loader.
        appSettings = AppHelper.getCurrentUser();
        page = 1;
        freshLayout.setEnableLoadMore(true);
        adapter = new VideoAdapter(activity,appSettings);
        recycle.setAdapter(adapter);
        dataLoader = new DataLoader<>(dataCallback);
        dataLoader.load(page,categoryId,appSettings);
    }

    /**
     * Ends the progress bar and both refresh-layout animations. Every success and every error path
     * calls it.
     */
    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
    }

    private void setListeners() {
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list starts over, so it may load more again.
                freshLayout.setEnableLoadMore(true);
                // The reload sits inside this check. With no adapter, a pull only resets page and
                // turns load-more back on.
                if (adapter != null) {
                    List<VideoBean.DataBean.ListBean> list = adapter.getItems();
                    if (list != null){
                        list.clear();
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // Each request reads the settings again, while the adapter keeps the settings
                    // it got in onResume.
                    dataLoader.load(page,categoryId,AppHelper.getCurrentUser());
                }
            }
        });

        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                dataLoader.load(page,categoryId,AppHelper.getCurrentUser());
            }
        });
    }

    private ResultCallback<VideoBean> dataCallback = new ResultCallback<VideoBean>() {
        @Override
        public void onSuccess(VideoBean bean) {
            if (activity == null) return;

            if (bean.getCode() == 200) {
                List<VideoBean.DataBean> data = bean.getData();
                if (data!=null && !data.isEmpty()) {
                    // Only the first DataBean's list is shown. Any further elements in data are
                    // ignored.
                    adapter.addItems(data.get(0).getList());
                } else {
                    // Null or empty data ends paging. Load-more stays off until a refresh or a
                    // resume turns it back on.
                    freshLayout.setEnableLoadMore(false);
                    AppHelper.showToast(activity, "已经加载全部数据");
                }
            } else {
                AppHelper.showToast(activity, bean.getMsg());
            }
            hideLoading();
        }

        @Override
        public void onError(String s) {
            if (activity == null) return;
            hideLoading();
            // A timeout offers tap-to-retry of the same page. Any other error turns load-more off
            // and leaves page unchanged, so the failed page is asked for again only after a
            // refresh or a resume.
            if (s.contains("timeout")) {
                timeOut.setVisibility(View.VISIBLE);
                timeOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressBar.setVisibility(View.VISIBLE);
                        timeOut.setVisibility(View.GONE);
                        dataLoader.load(page,categoryId,AppHelper.getCurrentUser());
                    }
                });
            }else {
                freshLayout.setEnableLoadMore(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, and the activity check in the callback
        // keeps late results away from them.
        unbinder.unbind();
        activity = null;
    }
}
