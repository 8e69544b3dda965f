/*
 * Shows combined news items as rows with a title and time, hiding the image, delete and source
 * views. As in HoursAdapter, the holder's url is the fixed article endpoint plus the item's url.
 * service, thumb and catId are set to the literal text "null", and type is set to "article".
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnerix.lcb.fourfour.servise.modle.IntegratedBean;

public class IntegratedAdapter extends BaseAdapater {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }


    public IntegratedAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        // The items list must hold IntegratedBean.DataBean objects, or this cast throws.
        IntegratedBean.DataBean item = (IntegratedBean.DataBean) getItems().get(position);
        holder.iImg.setVisibility(View.GONE);
        holder.iTitle.setText(item.getTitle());
        holder.iTime.setText(item.getTime());
        holder.iDelete.setVisibility(View.GONE);
        holder.iFrom.setVisibility(View.GONE);
        holder.title = item.getTitle();
        // The four-letter string "null", not a null reference.
        holder.service = "null";
        // The item url is appended unencoded, so "x?y=1" gives "...jrj_acticle?url=x?y=1".
        holder.url = "http://news.example/index.php/Home/interface3/jrj_acticle?url=" + item.getUrl();
        holder.thumb = "null";
        holder.type = "article";
        holder.catId = "null";
    }
}
