/*
 * Binds video entries (VideoBean.DataBean.ListBean) into BaseAdapater's row and copies title, url,
 * thumb and id onto the holder with type mp4, so the inherited openItem sends them to
 * ContentActivity.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.servise.modle.VideoBean;
import com.xmnews.lcb.fourfour.R;

/**
 * Video rows of the 视频 tab: title, time, picture and likes; the signed-in user's own likes are
 * marked 已赞. A row opens the video's address in ContentActivity.
 */
public class VideoAdapter extends BaseAdapater {

    /**
     * Null when nobody is signed in; then every row shows 赞 even when the item says it was liked.
     */
    private AppSettings settings;

    public VideoAdapter(Context context, AppSettings settings) {
        super(context);
        this.settings = settings;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        VideoBean.DataBean.ListBean item = (VideoBean.DataBean.ListBean) getItems().get(position);
        holder.iTitle.setText(item.getTitle());
        holder.iTime.setText(item.getTime());
        holder.iDelete.setVisibility(View.GONE);
        // For example laud 12 with is_laud 1 and a user shows 已赞 12; without a user it shows 赞 12.
        holder.iFrom.setText((settings != null && item.getIs_laud() == 1 ? "已赞 " : "赞 ") + item.getLaud());
        Glide.with(getContext()).load(item.getThumb()).placeholder(R.drawable.pic_home_title).into(holder.iImg);
        holder.title = item.getTitle();
        holder.url = item.getUrl();
        holder.thumb = item.getThumb();
        holder.id = item.getId();
        // Fixed type sent to ContentActivity for every video row.
        holder.type = "mp4";
    }
}
