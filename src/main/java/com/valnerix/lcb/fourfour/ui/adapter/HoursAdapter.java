/*
 * Shows hourly news items as title-only rows, hiding the image, time, delete and source views. The
 * holder's url is built from a fixed article endpoint plus the item's url. service, thumb and
 * catId are set to the literal text "null", and type is set to "article".
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnerix.lcb.fourfour.servise.modle.HoursBean;

public class HoursAdapter extends BaseAdapater {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }


    public HoursAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        HoursBean.DataBean.ListBean item = (HoursBean.DataBean.ListBean) getItems().get(position);
        holder.iTitle.setText(item.getTitle());
        // Only the title is visible, and each row sets every other view's visibility because
        // holders are recycled.
        holder.iImg.setVisibility(View.GONE);
        holder.iTime.setVisibility(View.GONE);
        holder.iDelete.setVisibility(View.GONE);
        holder.iFrom.setVisibility(View.GONE);
        holder.title = item.getTitle();
        // This is the four-letter string "null", not a null reference.
        holder.service = "null";
        // The item's url is appended as is, with no encoding: "a/b" gives
        // "...jrj_acticle?url=a/b".
        holder.url = "http://news.example/index.php/Home/interface3/jrj_acticle?url=" + item.getUrl();
        holder.thumb = "null";
        holder.type = "article";
        holder.catId = "null";
    }
}
