/*
 * Shows saved history entries in the shared BaseHolder row layout. Title and time are shown, the
 * source and delete views are hidden, and the thumbnail is loaded with Glide only when one exists.
 * Each item's title, type, thumb, url, catId and service are also copied into the holder's fields,
 * so they stay with the row.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.fourfour.app.HistoryItem;

public class HistoryAdapter extends BaseAdapater {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {

        // The items list must hold HistoryItem objects; any other type fails this cast.
        HistoryItem item = (HistoryItem) getItems().get(position);

        holder.iTitle.setText(item.getTitle());
        holder.iTime.setText(item.getTime());
        holder.iFrom.setVisibility(View.GONE);
        holder.iDelete.setVisibility(View.GONE);
        String url = item.getThumb();
        // Both branches set visibility because holders are recycled, so a hidden image from one
        // row must not stay hidden for the next. A null or empty thumb hides the image.
        if (url != null && !url.isEmpty()) {
            holder.iImg.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().load(item.getThumb()).into(holder.iImg);
        } else
            holder.iImg.setVisibility(View.GONE);
        holder.title = item.getTitle();
        holder.type = item.getType();
        holder.thumb = item.getThumb();
        holder.url = item.getUrl();
        holder.catId = item.getCatId();
        holder.service = item.getService();
    }

}
