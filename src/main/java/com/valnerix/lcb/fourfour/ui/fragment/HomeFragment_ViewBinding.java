/*
 * Binds HomeFragment's five view fields (banner, timeout text, progress bar, tabs and pager) to
 * views found by id in its layout, and sets them back to null on unbind.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xmnews.lcb.fourfour.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message
    // carries the field name.
    target.hBanner = Utils.findRequiredViewAsType(source, R.id.h_banner, "field 'hBanner'", Banner.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.fhTab = Utils.findRequiredViewAsType(source, R.id.fh_tab, "field 'fhTab'", TabLayout.class);
    target.fhPager = Utils.findRequiredViewAsType(source, R.id.fh_pager, "field 'fhPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // unbind works only once. A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment stays alive.
    target.hBanner = null;
    target.timeOut = null;
    target.progressBar = null;
    target.fhTab = null;
    target.fhPager = null;
  }
}
