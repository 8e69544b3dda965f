// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written for this app, with only the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Refresh listener: called once when the list is pulled down at its top. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
