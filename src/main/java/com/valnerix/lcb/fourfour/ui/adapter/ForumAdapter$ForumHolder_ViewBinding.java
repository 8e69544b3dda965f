/*
 * Connects a ForumHolder to the views of one inflated forum row. The constructor looks up eight
 * views by id, stores each in the matching holder field, and sends clicks on the attention,
 * praise, reply and delete views to the holder's onViewClicked. It keeps its own references to
 * those four clickable views so unbind can detach their listeners after clearing the holder's
 * fields. unbind may run only once per binding: the first call clears target, and a second call
 * throws IllegalStateException.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xmnews.lcb.fourfour.R;

public class ForumAdapter$ForumHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private ForumAdapter.ForumHolder target;

  /**
   * The four clickable views are kept here as well as in the holder, because unbind nulls the
   * holder fields first and still needs these views to remove their listeners.
   */
  private View viewIfAttention;

  private View viewIfRelply;

  private View viewIfPraise;

  private View viewIfDelete;

  @UiThread
  public ForumAdapter$ForumHolder_ViewBinding(final ForumAdapter.ForumHolder target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ifHead = Utils.findRequiredViewAsType(source, R.id.if_head, "field 'ifHead'", RoundedImageView.class);
    target.ifNick = Utils.findRequiredViewAsType(source, R.id.if_nick, "field 'ifNick'", TextView.class);
    // For clickable views, lookup and cast are separate steps so the same View can be kept for
    // listener removal and also stored, typed, in the holder.
    view = Utils.findRequiredView(source, R.id.if_attention, "field 'ifAttention' and method 'onViewClicked'");
    target.ifAttention = Utils.castView(view, R.id.if_attention, "field 'ifAttention'", TextView.class);
    viewIfAttention = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and the holder tells the buttons apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.ifContent = Utils.findRequiredViewAsType(source, R.id.if_content, "field 'ifContent'", TextView.class);
    target.ifTime = Utils.findRequiredViewAsType(source, R.id.if_time, "field 'ifTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.if_praise, "field 'ifPraise' and method 'onViewClicked'");
    target.ifPraise = Utils.castView(view, R.id.if_praise, "field 'ifPraise'", TextView.class);
    viewIfPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_relply, "field 'ifRelply' and method 'onViewClicked'");
    target.ifRelply = Utils.castView(view, R.id.if_relply, "field 'ifRelply'", TextView.class);
    viewIfRelply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_delete, "field 'ifDelete' and method 'onViewClicked'");
    target.ifDelete = Utils.castView(view, R.id.if_delete, "field 'ifDelete'", TextView.class);
    viewIfDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumAdapter.ForumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later unbind fails at the guard above instead of
    // touching released views.
    this.target = null;

    target.ifHead = null;
    target.ifNick = null;
    target.ifAttention = null;
    target.ifContent = null;
    target.ifTime = null;
    target.ifPraise = null;
    target.ifRelply = null;
    target.ifDelete = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured reference
    // to the holder.
    viewIfAttention.setOnClickListener(null);
    viewIfAttention = null;
    viewIfPraise.setOnClickListener(null);
    viewIfPraise = null;
    viewIfRelply.setOnClickListener(null);
    viewIfRelply = null;
    viewIfDelete.setOnClickListener(null);
    viewIfDelete = null;
  }
}
