/*
 * Fills shared BaseHolder rows with one doctor per entry: company, name, latest article title and
 * avatar. It hides the delete control and stores, on the holder, the data for opening that latest
 * article.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;

import com.valnerix.lcb.fourfour.servise.modle.FamousBean;
import com.xmnews.lcb.fourfour.R;

/**
 * class 图说名医的RecyclerView适配器
 */

public class FamousAdapter extends BaseAdapater {



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Delegates to bindItem, so the holder must be a BaseHolder.
        bindItem((BaseHolder) holder,position);
    }

    public FamousAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        // The cast needs the parent's list to hold FamousBean.DataBean objects.
        FamousBean.DataBean d= (FamousBean.DataBean) getItems().get(position);
        holder.iFrom.setText(d.getSuoshugs());//所属公司
        // The time field is reused to show the doctor's name, not a time.
        holder.iTime.setText(d.getXingming());//明医姓名
        holder.iTitle.setText(d.getLastArt());//明医最新文章标题
        holder.iDelete.setVisibility(View.GONE);//不能删除
        // pic_nineteen stays visible until the avatar has loaded.
        Glide.with(getContext()).asBitmap().load(d.getTxlj())//明医头像
                .placeholder(R.drawable.pic_nineteen)
                .into(holder.iImg);

        // type and from are the same for every row. url, title, id and pic come from the entry,
        // and pic reuses the avatar URL.
        holder.type="article";
        holder.from="App.Mixed_Cnfol.Article";
        holder.url=d.getLastUrl();
        holder.title=d.getLastArt();
        holder.id=d.getId();
        holder.pic=d.getTxlj();

    }

}
