/*
 * Binds collected articles (CollectedArticle items) into BaseAdapater's shared row: title, time
 * and picture shown, source and delete hidden. It copies the article's fields onto the holder so
 * BaseAdapater.openItem can send them to ContentActivity; the caller adds items through addItems.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.fourfour.app.CollectedArticle;

/**
 * Collected articles (SeeMoreActivity 4); a row opens the article again.
 */
public class ArticleCollectAdapter extends BaseAdapater {

    public ArticleCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because BaseAdapater.onCreateViewHolder always creates a BaseHolder.
        bindItem((BaseHolder) holder, position);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        CollectedArticle item = (CollectedArticle) getItems().get(position);
        holder.iTitle.setText(item.getTitle());
        holder.iTime.setText(item.getTime());
        holder.iFrom.setVisibility(View.GONE);
        holder.iDelete.setVisibility(View.GONE);
        Glide.with(getContext()).load(item.getPic()).into(holder.iImg);
        // These holder fields are what openItem sends as extras; pic is set here, so openItem uses
        // it instead of thumb.
        holder.title = item.getTitle();
        holder.url = item.getUrl();
        holder.type = item.getType();
        holder.id = item.getArticleId();
        holder.from = item.getFrom();
        holder.pic = item.getPic();
    }
}
