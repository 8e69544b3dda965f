/*
 * Binds LoginFragment to its layout. The constructor assigns the two input fields and routes
 * clicks on the login and forgot views to onViewClicked through debouncing listeners. It keeps
 * those views so that unbind can clear the fields and detach the listeners; unbind works once, and
 * a second call throws.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xmnews.lcb.fourfour.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginView;

  private View forgetView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.lPutPhone = Utils.findRequiredViewAsType(source, R.id.l_put_phone, "field 'lPutPhone'", EditText.class);
    target.lPutPw = Utils.findRequiredViewAsType(source, R.id.l_put_pw, "field 'lPutPw'", EditText.class);
    View view;
    // Both views share one onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.l_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_forget, "method 'onViewClicked'");
    forgetView = view;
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
    LoginFragment target = this.target;
    // target serves as the bound flag; the local copy lets the fragment's fields be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lPutPhone = null;
    target.lPutPw = null;

    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
