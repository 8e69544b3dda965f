/*
 * Fills shared BaseHolder rows from MyCollectBean.DataBean entries held by the BaseAdapater
 * parent. It shows the delete control, hides the source label and stores the entry's title, type,
 * url and id on the holder.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.fourfour.servise.modle.MyCollectBean;

public class CollectAdapter extends BaseAdapater {
    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are filled through bindItem on the shared BaseHolder.
        bindItem((BaseHolder) holder,position);
    }



    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        // The cast needs the parent's list to hold MyCollectBean.DataBean objects, or it throws
        // ClassCastException.
        MyCollectBean.DataBean d= (MyCollectBean.DataBean) getItems().get(position);
        holder.iTitle.setText(d.getTitle());//标题
        holder.iTime.setText(d.getTime());//时间
        holder.iDelete.setVisibility(View.VISIBLE);
        holder.iFrom.setVisibility(View.GONE);

        // The image URL comes from getOther. No placeholder is set here, unlike FamousAdapter.
        Glide.with(getContext()).asBitmap().load(d.getOther()).into(holder.iImg);//图片

        holder.title=d.getTitle();
        // The row's type is taken from the entry's getOther2 field.
        holder.type=d.getOther2();
        holder.url=d.getUrl();
        holder.id=d.getId();
    }
}
