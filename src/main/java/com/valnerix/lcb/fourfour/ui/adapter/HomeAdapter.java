/*
 * Shows home-feed articles in the shared BaseHolder row: title, creation time, source name and a
 * Glide-loaded thumbnail, with delete hidden. Every row gets the same fixed service and type
 * "article", while title, category, thumbnail and url come from the item.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;

import com.valnerix.lcb.fourfour.servise.modle.HomeBean;
import com.xmnews.lcb.fourfour.R;

public class HomeAdapter extends BaseAdapater {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }


    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        // The items list must hold HomeBean.DataBean objects, or this cast throws.
        HomeBean.DataBean item = (HomeBean.DataBean) getItems().get(position);
        holder.service = "App.Mixed_Cnfol.Article";
        holder.title = item.getTitle();
        // Concatenating with an empty string turns the category into text, so 7 becomes "7".
        holder.catId = item.getCatId() + "";
        holder.thumb = item.getThumb2();
        holder.type = "article";
        holder.url = item.getUrl();
        holder.iDelete.setVisibility(View.GONE);
        holder.iTime.setText(item.getCreatedTime());
        holder.iTitle.setText(item.getTitle());
        // The placeholder drawable shows until the thumbnail arrives, and also stays if loading
        // fails.
        Glide.with(getContext()).load(item.getThumb2()).placeholder(R.drawable.pic_eight).into(holder.iImg);
        holder.iFrom.setText(item.getName());
    }

}
