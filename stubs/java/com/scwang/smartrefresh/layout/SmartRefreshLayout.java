// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written for this app, with only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Wraps one list: a pull down at its top refreshes, a pull up at its end loads more. */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final int slop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Only the flag is cleared here. The library also retracts its refresh header, while in this
     * stub the list has already sprung back on release.
     */
    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    private View list() {
        return getChildAt(0);
    }

    /** +1 for a pull down the list allows (at its top), -1 for a pull up (at its end), 0 otherwise. */
    private int pull(float y) {
        float dy = y - downY;
        View v = list();
        if (dy > slop && refreshEnabled && (v == null || !v.canScrollVertically(-1))) return 1;
        if (dy < -slop && loadMoreEnabled && (v == null || !v.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY()) != 0;
    }

    /** The list may stop outer views from intercepting, never this one: it must see every pull at the list's ends. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View v = list();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // This stub draws no header or footer, unlike the library, whose pulls reveal a
                // refresh header or a load-more footer. Here the list itself just shifts by half
                // the drag, capped at four touch slops either way.
                if (v != null) v.setTranslationY(pull(ev.getY()) == 0 ? 0 : Math.max(-4 * slop, Math.min(4 * slop, (ev.getY() - downY) / 2)));
                break;
            case MotionEvent.ACTION_UP:
                int p = pull(ev.getY());
                if (p > 0 && !refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (p < 0 && !loading && loadMoreListener != null) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                // fall through: the list springs back
            case MotionEvent.ACTION_CANCEL:
                if (v != null) v.setTranslationY(0);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        View v = list();
        if (v != null) v.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View v = list();
        if (v != null) v.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }
}
