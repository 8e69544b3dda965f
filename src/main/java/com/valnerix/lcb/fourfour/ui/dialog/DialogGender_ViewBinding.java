/*
 * Binds DialogGender to its layout. The cancel and submit views are looked up as required views,
 * cast to RadioButton and stored in the dialog's fields. Each gets a debouncing click listener
 * that forwards to the dialog's onViewClicked. unbind clears the fields, detaches both listeners
 * and drops the kept views. A second unbind call throws because target is already null.
 */
package com.valnerix.lcb.fourfour.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xmnews.lcb.fourfour.R;

public class DialogGender_ViewBinding implements Unbinder {
    private DialogGender target;

    private View cancelView;

    private View submitView;

    @UiThread
    public DialogGender_ViewBinding(final DialogGender target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are used instead of findRequiredViewAsType because the
        // uncast view is also needed for the listener and for cancelView.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", RadioButton.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons route to one method, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RadioButton.class);
        submitView = view;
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
        DialogGender target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.submit = null;

        // The listeners are detached and the view references dropped, so the binding no longer
        // holds the views or the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
