/*
 * Shows collected videos as rows with title, time, a Glide-loaded thumbnail and a visible delete
 * button, with the source hidden. The holder gets the item's title, href as url, thumbnail, and
 * type "mp4".
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.fourfour.app.CollectItem;

public class MP4CollectAdapter extends BaseAdapater {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        // The items list must hold CollectItem objects, or this cast throws.
        CollectItem item = (CollectItem) getItems().get(position);
        holder.iTitle.setText(item.getTitle());
        holder.iTime.setText(item.getTime());
        Glide.with(getContext()).load(item.getThumb()).into(holder.iImg);
        // Unlike the other BaseAdapater subclasses, this one shows the delete button on every row.
        holder.iDelete.setVisibility(View.VISIBLE);
        holder.iFrom.setVisibility(View.GONE);
        holder.title = item.getTitle();
        // The holder's url is taken from the item's href.
        holder.url = item.getHref();
        holder.type = "mp4";
        holder.thumb = item.getThumb();
    }

    public MP4CollectAdapter(Context context) {
        super(context);
    }
}
