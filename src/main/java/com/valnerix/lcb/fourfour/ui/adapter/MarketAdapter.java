/*
 * Lists market quotes (MarketBean.DataBean) in item_market rows with four text columns: name,
 * price, change and rate. Callers append through addItems, which notifies the whole list; getItems
 * returns the live list so a caller can clear it before a reload.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnerix.lcb.fourfour.servise.modle.MarketBean;
import com.xmnews.lcb.fourfour.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote rows under the as_ll header: name, price, change and change rate.
 */
public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketHolder> {

    private Context context;
    /**
     * Starts empty, so nothing shows until addItems runs.
     */
    private List<MarketBean.DataBean> items = new ArrayList<>();

    public MarketAdapter(Context context) {
        this.context = context;
    }

    public List<MarketBean.DataBean> getItems() {
        return items;
    }

    /**
     * Appends to what is there; a null list throws from addAll.
     */
    public void addItems(List<MarketBean.DataBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MarketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketHolder(LayoutInflater.from(context).inflate(R.layout.item_market, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketHolder holder, int position) {
        // Each row reads its quote by position from the live list, so the list must not change
        // without a notify.
        MarketBean.DataBean d = items.get(position);
        holder.name.setText(d.getName());
        holder.price.setText(d.getPrice());
        holder.change.setText(d.getChange());
        holder.rate.setText(d.getRate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the four column views of item_market so recycled rows skip the lookups.
     */
    static class MarketHolder extends RecyclerView.ViewHolder {
        TextView name, price, change, rate;

        MarketHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.im_name);
            price = view.findViewById(R.id.im_price);
            change = view.findViewById(R.id.im_change);
            rate = view.findViewById(R.id.im_rate);
        }
    }
}
