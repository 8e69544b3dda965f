/*
 * Base fragment for list pages: onCreateView inflates fragment_base and binds its four views with
 * ButterKnife, onViewCreated sets a vertical layout manager and then calls initViews and initData,
 * and onDestroyView unbinds. setUserVisibleHint triggers onLazyLoad only while a view exists, so
 * subclasses can wait to load until their page is shown.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.content.Context;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xmnews.lcb.fourfour.R;

/**
 * Base of the list pages: binds fragment_base, runs initViews and initData once the view exists,
 * and calls onLazyLoad when the page becomes visible to the user.
 */
public abstract class PrenterFragment extends Fragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time_out)
    TextView timeOut;

    private Unbinder unbinder;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it also marks whether a view exists.
     */
    private Context hostContext;

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void onLazyLoad();

    /**
     * The hosting activity while the view exists, else null.
     */
    public Context getHostContext() {
        return hostContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        unbinder = ButterKnife.bind(this, view);
        hostContext = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before initViews, so subclass adapters attach to a list that
        // can lay out.
        recycle.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false));
        initViews();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager may call this before onCreateView; the null check means onLazyLoad never
        // runs without bound views, and a page shown before its view exists gets no onLazyLoad
        // from that call.
        if (isVisibleToUser && hostContext != null) onLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so a later visibility change cannot call onLazyLoad on unbound
        // views.
        hostContext = null;
        unbinder.unbind();
    }
}
