/*
 * Wires a VideoForexHolder to its row views. The constructor looks up five required views by id,
 * casts each to the type of the holder's field, and stores it there. The praise and collect views
 * also get debouncing click listeners that forward to the holder's onViewClicked. unbind reverses
 * all of this and can run only once.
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

public class VideoForexAdapter$VideoForexHolder_ViewBinding implements Unbinder {
    private VideoForexAdapter.VideoForexHolder target;

    /**
     * Kept so that unbind can detach the listener it set on the praise view. collectView serves
     * the same purpose for the collect view.
     */
    private View praiseView;

    private View collectView;

    @UiThread
    public VideoForexAdapter$VideoForexHolder_ViewBinding(final VideoForexAdapter.VideoForexHolder target, View source) {
        this.target = target;

        View view;
        target.ivfTitle = Utils.findRequiredViewAsType(source, R.id.ivf_title, "field 'ivfTitle'", TextView.class);
        // findRequiredView and castView are used here instead of findRequiredViewAsType because
        // the uncast view is also needed to attach the click listener.
        view = Utils.findRequiredView(source, R.id.ivf_praise, "field 'ivfPraise' and method 'onViewClicked'");
        target.ivfPraise = Utils.castView(view, R.id.ivf_praise, "field 'ivfPraise'", TextView.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same method, so the holder tells praise and collect
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.ivfImg = Utils.findRequiredViewAsType(source, R.id.ivf_img, "field 'ivfImg'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.ivf_collect, "field 'ivfCollect' and method 'onViewClicked'");
        target.ivfCollect = Utils.castView(view, R.id.ivf_collect, "field 'ivfCollect'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivfTime = Utils.findRequiredViewAsType(source, R.id.ivf_time, "field 'ivfTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoForexAdapter.VideoForexHolder target = this.target;
        // The first call nulls target, so any second call fails here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivfTitle = null;
        target.ivfPraise = null;
        target.ivfImg = null;
        target.ivfCollect = null;
        target.ivfTime = null;

        // The listeners are detached and the view references dropped, so the binding no longer
        // holds the views or the holder.
        praiseView.setOnClickListener(null);
        praiseView = null;
        collectView.setOnClickListener(null);
        collectView = null;
    }
}
