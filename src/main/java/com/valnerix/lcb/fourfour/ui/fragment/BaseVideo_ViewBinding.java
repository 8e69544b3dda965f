/*
 * Binds BaseVideo's four view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind.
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

public class BaseVideo_ViewBinding implements Unbinder {
  private BaseVideo target;

  @UiThread
  public BaseVideo_ViewBinding(BaseVideo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message
    // carries the field name.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideo target = this.target;
    // unbind works only once. A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment itself lives on.
    target.recycle = null;
    target.progressBar = null;
    target.timeOut = null;
    target.freshLayout = null;
  }
}
