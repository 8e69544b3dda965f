/*
 * Finds the time and content TextViews of a flash-news row in the given root view and stores them
 * on a FastAdapter.FastHolder. unbind clears them, and it can succeed only once.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xmnews.lcb.fourfour.R;

public class FastAdapter$FastHolder_ViewBinding implements Unbinder {
  private FastAdapter.FastHolder target;

  @UiThread
  public FastAdapter$FastHolder_ViewBinding(FastAdapter.FastHolder target, View source) {
    this.target = target;

    target.fastTime = Utils.findRequiredViewAsType(source, R.id.fast_time, "field 'fastTime'", TextView.class);
    target.fastContent = Utils.findRequiredViewAsType(source, R.id.fast_content, "field 'fastContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastAdapter.FastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.fastTime = null;
    target.fastContent = null;
  }
}
