/*
 * Shows one channel's items as a paged list. initData attaches a new HomeAdapter to the inherited
 * list, creates a DataLoader that reports to dataCallback, requests page 1 for channelId and then
 * wires pull-to-refresh and load-more. Refresh sets page back to 1 and empties the adapter before
 * reloading, while load-more adds 1 to page and requests that number. The callback appends
 * successful rows, shows a notice or a toast when the data is null, and on error either offers
 * tap-to-retry or steps page back. The listeners and the callback share the page counter, the
 * adapter and the loader, so every request uses whatever page holds at that moment.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.modle.HomeBean;
import com.valnerix.lcb.fourfour.ui.adapter.HomeAdapter;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The ValidFragment lint check is suppressed for the constructor that takes the channel id. It
 * also keeps the id in the arguments, from which a page that the system re-creates through the
 * empty constructor reads it.
 */
@SuppressLint("ValidFragment")
public class BaseHome extends PrenterFragment {

    /**
     * Passed to every load. The one-argument constructor sets it, and initViews reads it back from
     * the arguments.
     */
    private String channelId;
    /**
     * 1-based page number sent with the next load. Refresh sets it to 1, load-more adds 1 and a
     * non-timeout error subtracts 1.
     */
    private int page = 1;
    private DataLoader dataLoader;
    private HomeAdapter adapter;

    public BaseHome() {
    }

    public BaseHome(String channelId) {
        this.channelId = channelId;
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        setArguments(args);
    }

    @Override
    protected void initViews() {
        // Needs the arguments set by the one-argument constructor, because getArguments() returns
        // null when none were set.
        channelId = getArguments().getString("channelId");



    }

    @Override
    protected void initData() {

        // The adapter is attached to the list before the first load, so rows that dataCallback
        // appends show up in the visible list.
        adapter = new HomeAdapter(getHostContext());
        recycle.setAdapter(adapter);
        dataLoader = new DataLoader<>(dataCallback);
        dataLoader.load(channelId, page);
        setListeners();

    }

    private void setListeners() {

        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page goes back to 1 before the reload at the end. Old rows are cleared only when
                // there are any, so page 1 does not land after stale rows.
                page = 1;
                if (adapter != null) {
                    List list = adapter.getItems();
                    if (list != null && !list.isEmpty()) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                }
                dataLoader.load(channelId, page);
            }
        });

        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: once page 2 has loaded, this requests page 3. If that fails without a
                // timeout, the error path sets page back to 2.
                page += 1;
                dataLoader.load(channelId, page);
            }
        });

    }

    @Override
    protected void onLazyLoad() {

    }

    private ResultCallback<HomeBean> dataCallback = new ResultCallback<HomeBean>() {
        @Override
        public void onSuccess(HomeBean bean) {
            // Returns before touching any view once the host context is gone.
            if (getHostContext() == null) return;

            if (bean.getCode() == 200) {
                List<HomeBean.DataBean> data = bean.getData();
                if (data != null) {
                    if (adapter == null && !data.isEmpty()) {
                        adapter = new HomeAdapter(getHostContext());
                    }
                    adapter.addItems(data);

                } else {
                    // A null list on page 1 means there is nothing to show, so a disabled notice
                    // with fixed text replaces the list. On later pages the user only gets a toast
                    // saying everything is loaded.
                    if (page == 1) {
                        timeOut.setVisibility(View.VISIBLE);
                        timeOut.setEnabled(false);
                        timeOut.setText("后台维护中...");
                    } else {
                        AppHelper.showToast(getHostContext(), "已经加载全部数据");
                    }

                }
            } else {
                AppHelper.showToast(getHostContext(), bean.getMsg());
            }

            // Both refresh animations end on every success, whichever gesture started the load.
            freshLayout.finishRefresh();
            freshLayout.finishLoadMore();
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(String s) {
            if (getHostContext() == null) return;
            progressBar.setVisibility(View.GONE);
            // Only errors whose message contains "timeout" get tap-to-retry. The retry reloads the
            // same page without changing it. Any other error steps the page back, so the next
            // load-more asks for the failed page again.
            if (s.contains("timeout")) {
                timeOut.setVisibility(View.VISIBLE);
                timeOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dataLoader.load(channelId, page);
                        timeOut.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                page--;
            }
            freshLayout.finishRefresh();
            freshLayout.finishLoadMore();
        }
    };
}
