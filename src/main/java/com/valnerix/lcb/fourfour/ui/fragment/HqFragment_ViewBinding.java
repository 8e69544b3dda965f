/*
 * Connects HqFragment's @BindView fields to views in the inflated layout. The constructor looks up
 * each id in source and assigns the typed view to the fragment's field, and it fails if any id is
 * missing or has the wrong type. unbind clears those fields again and may run only once.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xmnews.lcb.fourfour.R;

public class HqFragment_ViewBinding implements Unbinder {
  private HqFragment target;

  @UiThread
  public HqFragment_ViewBinding(final HqFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast; the quoted
    // name only labels that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SmartRefreshLayout.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    target.asLl = Utils.findRequiredViewAsType(source, R.id.as_ll, "field 'asLl'", LinearLayout.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HqFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycle = null;
    target.freshLayout = null;
    target.timeOut = null;
    target.progressBar = null;
    target.dataNull = null;
    target.asLl = null;
    target.goBack = null;
  }
}
