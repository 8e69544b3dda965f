/*
 * Finds the four views of a blog row (avatar, nickname, time, intro) in the given root view and
 * stores them on a BlogsAdapter.GoldHolder, then clears them on unbind. The constructor must run
 * first, and unbind works only once.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xmnews.lcb.fourfour.R;

public class BlogsAdapter$GoldHolder_ViewBinding implements Unbinder {
  private BlogsAdapter.GoldHolder target;

  @UiThread
  public BlogsAdapter$GoldHolder_ViewBinding(BlogsAdapter.GoldHolder target, View source) {
    this.target = target;

    // ButterKnife throws if an id is missing from the layout or its view is not of the requested
    // type, and the message names the field.
    target.ibImg = Utils.findRequiredViewAsType(source, R.id.ib_img, "field 'ibImg'", RoundedImageView.class);
    target.igNick = Utils.findRequiredViewAsType(source, R.id.ig_nick, "field 'igNick'", TextView.class);
    target.igTime = Utils.findRequiredViewAsType(source, R.id.ig_time, "field 'igTime'", TextView.class);
    target.igIntro = Utils.findRequiredViewAsType(source, R.id.ig_intro, "field 'igIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogsAdapter.GoldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own target is cleared before the fields, so a second unbind hits the check
    // above and throws instead of clearing twice.
    this.target = null;

    target.ibImg = null;
    target.igNick = null;
    target.igTime = null;
    target.igIntro = null;
  }
}
