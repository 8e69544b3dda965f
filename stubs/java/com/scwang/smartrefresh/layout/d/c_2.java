// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written for this app, with only the members the app calls.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

/** Refresh listener: called once when the list is pulled down at its top. */
public interface c_2 {
    void a_(j refreshLayout);
}
