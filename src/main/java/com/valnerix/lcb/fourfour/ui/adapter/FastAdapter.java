/*
 * Shows short timed news items as plain text rows. addItems collects pages into one list and
 * redraws the list. Each row is inflated from item_fast, bound through a FastHolder, and shows the
 * item's content and its add time. Rows have no click handling.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnerix.lcb.fourfour.servise.modle.FastBean;
import com.xmnews.lcb.fourfour.R;

import java.util.List;

public class FastAdapter extends RecyclerView.Adapter {
    private  Context context;

    public FastAdapter(Context context) {
        this.context = context;
    }
     /**
      * Null until the first addItems call. After that the caller's first list is kept and later
      * pages are appended to it.
      */
     private List<FastBean.DataBean> items;



    public List<FastBean.DataBean> getItems() {
        return items;
    }

    /**
     * For example, a list of 20 items plus a page of 20 becomes 40 items, and every row is
     * redrawn.
     */
    public void addItems(List<FastBean.DataBean> items) {
        if (this.items==null){
            this.items=items;
        }else {
            this.items.addAll(this.items.size(), items);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public FastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.item_fast,parent,false);

        return new FastHolder(v);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
          // The cast is valid because onCreateViewHolder returns only FastHolders.
          FastHolder fastHolder= (FastHolder) holder;
        FastBean.DataBean d=items.get(position);
        fastHolder.fastContent.setText(d.getContent());
        fastHolder.fastTime.setText(d.getAddTime());
    }

    @Override
    public int getItemCount() {
        // Before any addItems call, the list is empty instead of throwing.
        return items==null?0:items.size();
    }



    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    class FastHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fast_time)
        TextView fastTime;

        @BindView(R.id.fast_content)
        TextView fastContent;
        public FastHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
