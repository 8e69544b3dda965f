// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written for this app, with only the members the app calls.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

/** Load-more listener: called once when the list is pulled up at its end. */
public interface a_2 {
    void a(j refreshLayout);
}
