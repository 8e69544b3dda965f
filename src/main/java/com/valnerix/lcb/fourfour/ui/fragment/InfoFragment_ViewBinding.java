/*
 * Wires InfoFragment's click handler to the layout. For each of the seven section ids, the
 * constructor finds the required view, keeps it in a field and sets a DebouncingOnClickListener
 * that forwards the clicked view to target.onViewClicked. Keeping the views lets unbind remove
 * every listener, and after unbind the instance refuses a second call.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xmnews.lcb.fourfour.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Each field holds a view whose listener this binding installed, so unbind can detach it without
   * looking up the id again.
   */
  private View forumView;

  private View blogsView;

  private View marketView;

  private View fastView;

  private View famousView;

  private View rankingListView;

  private View integratedView;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string only names the handler in the error that findRequiredView throws when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fi_forum, "method 'onViewClicked'");
    forumView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // rapid double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter, not the field, so the listener keeps
        // forwarding after unbind nulls the field; that is why unbind also detaches the listeners.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_blogs, "method 'onViewClicked'");
    blogsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_market, "method 'onViewClicked'");
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_fast, "method 'onViewClicked'");
    fastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_famous, "method 'onViewClicked'");
    famousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_ranking_list, "method 'onViewClicked'");
    rankingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_integrated, "method 'onViewClicked'");
    integratedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before the view reference is dropped, so the views no longer call
    // into the fragment.
    forumView.setOnClickListener(null);
    forumView = null;
    blogsView.setOnClickListener(null);
    blogsView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    fastView.setOnClickListener(null);
    fastView = null;
    famousView.setOnClickListener(null);
    famousView = null;
    rankingListView.setOnClickListener(null);
    rankingListView = null;
    integratedView.setOnClickListener(null);
    integratedView = null;
  }
}
