/*
 * Shows blog entries in a RecyclerView and opens ContentActivity when a row is tapped. Pages of
 * BlogsBean.DataBean arrive through addItems, which adds them to one shared list and redraws all
 * rows. onCreateViewHolder inflates item_blogs and passes that same list and the context to each
 * GoldHolder. onBindViewHolder fills the text fields and the logo. The holder's click listener
 * reads the tapped entry back from the list and sends its fields to the activity as extras.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.fourfour.servise.modle.BlogsBean;
import com.valnerix.lcb.fourfour.ui.activity.ContentActivity;
import com.xmnews.lcb.fourfour.R;

import java.util.List;

/**
 * the class is used to 博客界面
 */

public class BlogsAdapter extends RecyclerView.Adapter {

    private  Context context;

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up in the rows.
     */
    public List<BlogsBean.DataBean> getItems() {
        return items;
    }

    /**
     * Null until the first addItems call; getItemCount treats that as zero rows.
     */
    private List<BlogsBean.DataBean> items;

    /**
     * The first call keeps the caller's list itself, and later calls append to it. For example, 10
     * rows plus a page of 5 gives 15. notifyDataSetChanged then redraws every row rather than only
     * the new ones.
     */
    public void addItems(List<BlogsBean.DataBean> items) {
        if (this.items==null){
            this.items=items;
        }else {
            this.items.addAll(this.items.size(), items);
        }
        notifyDataSetChanged();
    }

    public BlogsAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public GoldHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, and RecyclerView attaches it itself.
        View v= LayoutInflater.from(context).inflate(R.layout.item_blogs,parent,false);

        // Holders keep this list reference. addItems assigns it only while it is null and later
        // appends in place, so the holder and the adapter read the same list.
        return new GoldHolder(v,context,items);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GoldHolders.
        GoldHolder holder1= (GoldHolder) holder;
        BlogsBean.DataBean d=items.get(position);
        holder1.igNick.setText(d.getNickname());
        holder1.igIntro.setText(d.getTitle());
        holder1.igTime.setText(d.getCreate_time());
        String img=d.getLogo();
        // Skip loading when the logo is null or empty; the placeholder then replaces a recycled
        // row's logo.
        if (img!=null&&!img.isEmpty()){
            Glide.with(context).asBitmap().load(img)
                    .placeholder(R.drawable.pic_elevent)
                    .into(holder1.ibImg);
        } else {
            holder1.ibImg.setImageResource(R.drawable.pic_elevent);
        }
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * The class is static, so it gets the context and list through its constructor instead of from
     * the adapter.
     */
    static class GoldHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ib_img)
        RoundedImageView ibImg;
        @BindView(R.id.ig_nick)
        TextView igNick;
        @BindView(R.id.ig_time)
        TextView igTime;
        @BindView(R.id.ig_intro)
        TextView igIntro;

        public GoldHolder(@NonNull final View itemView, final Context context, final List<BlogsBean.DataBean> items) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is read from the list at click time, so it follows the holder's
                    // current position. A list redrawn since its last layout has no position yet,
                    // and the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    BlogsBean.DataBean dataBean=items.get(getAdapterPosition());
                    // The "from" extra is fixed for every blog row, while the title, url, logo and
                    // article id come from the tapped entry.
                    context.startActivity(new Intent(context, ContentActivity.class)
                    .putExtra("title",dataBean.getTitle())
                    .putExtra("url",dataBean.getUrl())
                            .putExtra("type","article")
                            .putExtra("pic",dataBean.getLogo())
                            .putExtra("id",dataBean.getArticle_id())
                            .putExtra("from","App.Mixed_Cnfol.Bk")
                            );
                }
            });
        }
    }
}
