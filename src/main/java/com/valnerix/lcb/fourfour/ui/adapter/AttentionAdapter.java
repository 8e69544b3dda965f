/*
 * Binds followed posts (FavoritePost) into BaseAdapater's row, showing content, user and time with
 * image and delete hidden. It overrides openItem so a tap opens ReplyActivity with the extras that
 * screen reads, instead of ContentActivity.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnerix.lcb.fourfour.app.FavoritePost;
import com.valnerix.lcb.fourfour.ui.activity.ReplyActivity;

import java.util.List;

/**
 * Followed forum posts (SeeMoreActivity 5); a row opens the post's replies.
 */
public class AttentionAdapter extends BaseAdapater {

    public AttentionAdapter(Context context, List<FavoritePost> posts) {
        super(context);
        addItems(posts);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        FavoritePost post = (FavoritePost) getItems().get(position);
        holder.iImg.setVisibility(View.GONE);
        holder.iDelete.setVisibility(View.GONE);
        holder.iTitle.setText(post.getContent());
        holder.iFrom.setText(post.getUser());
        holder.iTime.setText(post.getTime());
        holder.title = post.getUser();
        // The numeric post id becomes a string because ReplyActivity reads id with getStringExtra.
        holder.id = String.valueOf(post.getId());
    }

    @Override
    protected void openItem(BaseHolder holder) {
        // Position is read at tap time, not bind time, so it matches the row even after items
        // shift; the avatar index is that position mod 26, so row 27 gives 1.
        FavoritePost post = (FavoritePost) getItems().get(holder.getAdapterPosition());
        getContext().startActivity(new Intent(getContext(), ReplyActivity.class)
                .putExtra("nick", post.getUser()).putExtra("time", post.getTime())
                .putExtra("content", post.getContent()).putExtra("index", holder.getAdapterPosition() % 26)
                .putExtra("id", holder.id));
    }
}
