/*
 * Binds fragment_base's views into PrenterFragment's fields and nulls them again on unbind;
 * ButterKnife.bind in PrenterFragment finds this class by name and returns it as the Unbinder.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xmnews.lcb.fourfour.R;

/**
 * Binds fragment_base's four views for PrenterFragment and its subclasses.
 */
public class PrenterFragment_ViewBinding implements Unbinder {
  private PrenterFragment target;

  @UiThread
  public PrenterFragment_ViewBinding(PrenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so a layout change fails at bind time.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrenterFragment target = this.target;
    // A second unbind throws; clearing target marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references once the view is destroyed.
    target.recycle = null;
    target.freshLayout = null;
    target.progressBar = null;
    target.timeOut = null;
  }
}
