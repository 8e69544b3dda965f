/*
 * Shared base for list adapters that draw item_base rows: it owns the item list and context,
 * creates BaseHolder rows, and on a tap sends the holder's string fields to ContentActivity.
 * Subclasses implement bindItem to fill the views and copy per-item values onto the holder, route
 * onBindViewHolder to it, and may override openItem to open another screen.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnerix.lcb.fourfour.ui.activity.ContentActivity;
import com.xmnews.lcb.fourfour.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the article-like lists: one row layout (item_base), a growing item list, and a row click
 * that opens ContentActivity with the values the subclass put on the holder.
 */
public abstract class BaseAdapater extends RecyclerView.Adapter {

    private Context context;
    /**
     * Raw list so each subclass can keep its own item type and cast it back in bindItem.
     */
    private List items = new ArrayList();

    public BaseAdapater(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The list the rows are drawn from; clearing it and notifying empties the screen.
     */
    public List getItems() {
        return items;
    }

    /**
     * Appends rather than replaces, so repeated calls grow the list; a full reload must clear
     * getItems() first. A null list throws from addAll.
     */
    public void addItems(List list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public abstract void bindItem(@NonNull BaseHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.item_base, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Values come from whatever the last bindItem put on this holder; fields a subclass never sets
     * go out as null extras. pic wins over thumb, so video rows, which set only thumb, still send
     * a picture.
     */
    protected void openItem(BaseHolder holder) {
        context.startActivity(new Intent(context, ContentActivity.class)
                .putExtra("title", holder.title).putExtra("url", holder.url).putExtra("type", holder.type)
                .putExtra("id", holder.id).putExtra("from", holder.from).putExtra("service", holder.service)
                .putExtra("catId", holder.catId).putExtra("pic", holder.pic != null ? holder.pic : holder.thumb));
    }

    public class BaseHolder extends RecyclerView.ViewHolder {
        public ImageView iImg;
        public TextView iTitle;
        public TextView iTime;
        public TextView iFrom;
        public TextView iDelete;
        /**
         * Per-row data for openItem; holders are recycled, so bindItem must set every field it
         * relies on, or values from an earlier row go along.
         */
        public String title, type, url, id, service, thumb, catId, from, pic;

        public BaseHolder(@NonNull View view) {
            super(view);
            iImg = view.findViewById(R.id.i_img);
            iTitle = view.findViewById(R.id.i_title);
            iTime = view.findViewById(R.id.i_time);
            iFrom = view.findViewById(R.id.i_from);
            iDelete = view.findViewById(R.id.i_delete);
            // The listener is set once per holder and reads the holder's current fields on each
            // tap.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(BaseHolder.this);
                }
            });
        }
    }
}
