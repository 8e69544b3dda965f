// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written for this app, with only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as handed to its listeners. */
public interface RefreshLayout {
}
