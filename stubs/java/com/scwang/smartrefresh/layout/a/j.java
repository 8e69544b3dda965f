// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written for this app, with only the members the app calls.
package com.scwang.smartrefresh.layout.a;

/** The refresh layout as handed to its listeners. */
public interface j {
}
