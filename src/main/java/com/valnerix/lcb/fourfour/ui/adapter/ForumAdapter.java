/*
 * Shows forum posts in a RecyclerView and handles each row's follow, praise, delete and reply
 * actions. Posts arrive through addPosts. Followed posts are read once from the local database
 * into favorites, and addFavorite and removeFavorite then change the database and that list
 * together. bindHolder sets each row's buttons from the post, the favorites list, attentionMode
 * and the current user. A click reads the post at the holder's current position, then either edits
 * favorites and sends a broadcast, or starts a DataLoader request whose callback updates the post,
 * the list and the user's stored counts.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.app.FavoritePost;
import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.fourfour.servise.modle.SquareBean;
import com.valnerix.lcb.fourfour.ui.activity.ReplyActivity;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.xmnews.lcb.fourfour.R;

import java.util.List;

public class ForumAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SquareBean.DataBean> posts;
    /**
     * Loaded from the database only when the adapter is created. After that it changes only
     * through addFavorite and removeFavorite, and isFavorite scans it instead of querying the
     * database.
     */
    private List<FavoritePost> favorites = MyApp.getInstance().getDaoSession().getFavoritePostDao().loadAll();
    /**
     * Decides whether the follow button shows for rows without a logged-in user. For a logged-in
     * user, bindHolder sets visibility again from post ownership, overriding this.
     */
    private boolean attentionMode;


    /**
     * bindHolder and the reply intent pick an entry by position % 26, so row 30 gets index 4
     * (pic_four) and rows 26 entries apart share an avatar.
     */
    public static int[] avatarRes = new int[]
            {R.drawable.pic_one, R.drawable.pic_threeteen, R.drawable.pic_one, R.drawable.pic_three, R
                    .drawable.pic_four,
                    R.drawable.pic_five, R.drawable.pic_six, R.drawable.pic_seven, R.drawable.pic_eight, R
                    .drawable.pic_nine,
                    R.drawable.pic_ten, R.drawable.pic_elevent, R.drawable.pic_two, R.drawable.pic_twelve, R
                    .drawable.pic_fourteen,
                    R.drawable.pic_fivteen, R.drawable.pic_sixteen, R.drawable.pic_senventeen, R.drawable
                            .pic_engteen,
                    R.drawable.pic_nineteen, R.drawable.pic_twety, R.drawable.pic_tw1, R.drawable.pic_tw2, R
                    .drawable.pic_tw3,
                    R.drawable.pic_tw4, R.drawable.pic_tw6, R.drawable.pic_tw7};

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever creates ForumHolder
        // instances.
        bindHolder((ForumHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ForumAdapter(Context context, boolean attentionMode) {
        this.context = context;
        this.attentionMode = attentionMode;
    }


    public List<SquareBean.DataBean> getItems() {
        // Returns the adapter's own list, not a copy, so changes made through it alter what is
        // shown. It is null until the first addPosts.
        return posts;
    }

    public void addPosts(List<SquareBean.DataBean> posts) {
        // The first call keeps the caller's list itself, and later calls append into it. That
        // first list must therefore allow addAll and is shared with the caller.
        if (this.posts == null)
            this.posts = posts;
        else
            this.posts.addAll(this.posts.size(), posts);
        // A full redraw rather than a range insert, so every visible row is bound again.
        notifyDataSetChanged();
    }

    // return ForumHolder by inflating a layout
    @NonNull
    public ForumHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum, parent, false);
        return new ForumHolder(view);
    }

    //  ForumHolder binds data with Views
    public void bindHolder(@NonNull ForumHolder holder, int position) {
        // posts is non-null here, because getItemCount reports 0 rows while it is null.
        SquareBean.DataBean post = posts.get(position);

        holder.ifNick.setText(post.getUser());
        holder.ifContent.setText(post.getContent());
        holder.ifTime.setText(post.getTime());
        holder.ifPraise.setText(post.getLaud());
        holder.ifRelply.setText(post.getReply_num());

        // islaud 0 means the current user has not praised the post, and any other value means they
        // have. The selected state switches the praise button's look.
        if (post.getIslaud() == 0) {
            holder.ifPraise.setSelected(false);
        } else {
            holder.ifPraise.setSelected(true);
        }


        // Follow state comes only from the local favorites table, matched by post id as a string.
        // It is set in either mode, since a logged-in user sees follow on others' posts in both.
        if (isFavorite(String.valueOf(post.getId()))) {
            holder.ifAttention.setSelected(true);
            holder.ifAttention.setText("已关注");
        } else {
            holder.ifAttention.setSelected(false);
            holder.ifAttention.setText("关注");
        }
        // Only the starting visibility. The login branch below replaces it whenever a logged-in
        // user is found.
        if (attentionMode) {
            holder.ifAttention.setVisibility(View.VISIBLE);
        } else {
            holder.ifAttention.setVisibility(View.GONE);
        }


        // Three cases: no user shows the default head with delete hidden; a user whose login state
        // is not "1" gets an avatar by position with delete hidden; a logged-in user gets delete
        // instead of follow on their own posts and follow on everyone else's.
        AppSettings currentUser = AppHelper.getCurrentUser();
        if (currentUser != null) {
            if (currentUser.getLoginState().equals("1")) {
                String head_url = currentUser.getHeadUrl();
                // With no head URL, a null or empty string, the row falls back to the
                // position-based avatar.
                if (head_url == null || head_url.isEmpty())
                    holder.ifHead.setImageResource(avatarRes[position % 26]);
                else
                    holder.ifHead.setImageURI(Uri.parse(head_url));

                if (post.getUser_id().equals(currentUser.getUserId())) {
                    holder.ifAttention.setVisibility(View.GONE);
                    holder.ifDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ifDelete.setVisibility(View.GONE);
                    holder.ifAttention.setVisibility(View.VISIBLE);
                }

            } else {
                holder.ifDelete.setVisibility(View.GONE);
                holder.ifHead.setImageResource(avatarRes[position % 26]);
            }
        } else {
            holder.ifDelete.setVisibility(View.GONE);
            holder.ifHead.setImageResource(R.drawable.ic_head);
        }
    }

    /**
     * Matches ids by their string form. For example, a favorite with id 42 matches postId "42". A
     * null or empty favorites list returns false without scanning.
     */
    public boolean isFavorite(String postId) {

        if (favorites == null || favorites.isEmpty()) return false;

        for (int i = 0; i < favorites.size(); i++) {
            if (String.valueOf(favorites.get(i).getId()).equals(postId)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public int getItemCount() {
        // Zero rows until addPosts has supplied a list.
        return posts == null ? 0 : posts.size();
    }

    /**
     * A non-static inner class, so it reaches the adapter's posts, favorites and context. Each
     * click overwrites post and currentUser, and the request callbacks read them later, so a
     * callback acts on whatever the most recent click on this holder stored.
     */
    class ForumHolder extends RecyclerView.ViewHolder {

        private SquareBean.DataBean post;
        private DataLoader requestTask;
        private AppSettings currentUser;


        @BindView(R.id.if_head)
        RoundedImageView ifHead;
        @BindView(R.id.if_nick)
        TextView ifNick;
        @BindView(R.id.if_attention)
        TextView ifAttention;
        @BindView(R.id.if_content)
        TextView ifContent;
        @BindView(R.id.if_time)
        TextView ifTime;
        @BindView(R.id.if_praise)
        TextView ifPraise;
        @BindView(R.id.if_relply)
        TextView ifRelply;
        @BindView(R.id.if_delete)
        TextView ifDelete;

        public ForumHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields and wires the @OnClick method through
            // ForumAdapter$ForumHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.if_attention, R.id.if_delete, R.id.if_praise, R.id.if_relply})
        public void onViewClicked(View view) {

            // Read at click time because a recycled holder may now show a different row. A list
            // redrawn since its last layout has no position yet, and the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            post = posts.get(getAdapterPosition());
            // Read again at every click, so a login or logout since the row was bound is taken
            // into account.
            currentUser = AppHelper.getCurrentUser();


            switch (view.getId()) {
                case R.id.if_attention:

                    if (currentUser != null) {
                        // The selected state was set by bindHolder from isFavorite, so it tells
                        // whether this click follows or unfollows.
                        if (ifAttention.isSelected()) {
                            removeFavorite();
                        } else {
                            addFavorite();
                        }

                        //toggle the favorite state, then ask the attention list to refresh
                        Intent attentionIntent = new Intent();
                        attentionIntent.setAction("isLogin");
                        attentionIntent.putExtra("to_do", "attention_fresh_data");
                        // Sent for both follow and unfollow, after the local database has already
                        // changed.
                        context.sendBroadcast(attentionIntent);

                    } else {
                        AppHelper.showToast(context, "未登录");
                    }
                    break;

                case R.id.if_delete:

                    // The delete button is visible only when bindHolder found a logged-in user who
                    // owns the post.
                    requestTask = new DataLoader<>(deleteCallback);
                    requestTask.deletePost(currentUser, post.getId());
                    break;

                case R.id.if_praise:

                    if (currentUser != null) {
                        if (post.getUser_id().equals(currentUser.getUserId())) {
                            AppHelper.showToast(context, "自己无法点赞");
                        } else {
                            requestTask = new DataLoader<>(praiseCallback);
                            // The server decides whether this praises or un-praises.
                            // praiseCallback reads that from response data.
                            requestTask.praisePost(currentUser, post.getId());
                            // Redraws right away, before the reply, so rows show their stored
                            // state until the callback updates the post.
                            ForumAdapter.this.notifyDataSetChanged();
                        }
                    } else {
                        AppHelper.showToast(context, "未登录");
                    }

                    break;
                case R.id.if_relply:
                    // index is position % 26, the same value bindHolder used to pick this row's
                    // avatar from avatarRes.
                    context.startActivity(new Intent(context, ReplyActivity.class)
                            .putExtra("nick", post.getUser())
                            .putExtra("time", post.getTime())
                            .putExtra("content", post.getContent())
                            .putExtra("index", getAdapterPosition() % 26)
                            .putExtra("id", post.getId()));
                    break;
            }
        }

        /**
         * On code 200, data 0 means the praise was added and any other value means it was removed.
         * For example, laud "5" becomes "6" and selected, or "4" and unselected. The count is
         * parsed with Integer.valueOf, so a non-numeric laud throws NumberFormatException.
         */
        private ResultCallback<RequestSuccessfulBean> praiseCallback = new ResultCallback<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean response) {
                if (response.getCode() == 200) {


                    int count = Integer.valueOf(post.getLaud());
                    if (response.getData() == 0) {
                        ifPraise.setText((count + 1) + "");
                        ifPraise.setSelected(true);

                        // The post model is updated as well, so later binds keep the new count and
                        // state.
                        post.setIslaud(1);
                        post.setLaud((count + 1) + "");
                    } else {
                        ifPraise.setText((count - 1) + "");
                        ifPraise.setSelected(false);

                        post.setIslaud(0);
                        post.setLaud((count - 1) + "");
                    }
                    // The early redraw after sending may have moved this holder to another row.
                    ForumAdapter.this.notifyDataSetChanged();

                } else {
                    // Any code other than 200 shows the server's message and leaves the post
                    // unchanged.
                    AppHelper.showToast(context, response.getMsg());
                }
            }

            @Override
            public void onError(String response) {
                AppHelper.showToast(context, response);
            }
        };


        /**
         * Succeeds only when code is 200 and data is 1; any other response shows the server
         * message and changes nothing.
         */
        private ResultCallback<RequestSuccessfulBean> deleteCallback = new ResultCallback<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean response) {
                if (response.getCode() == 200 && response.getData() == 1) {
                    // Removes the post clicked, whatever row this holder shows by now.
                    posts.remove(post);
                    ForumAdapter.this.notifyDataSetChanged();

                    //decrease post count of current user
                    int count = currentUser.getPostCount();
                    // The post count never goes below zero: 0 stays 0, and 3 becomes 2.
                    if (count == 0) {
                        currentUser.setPostCount(0);
                    } else {
                        currentUser.setPostCount(count - 1);
                    }
                    // Saves the new count to the local database so it survives restarts.
                    MyApp.getInstance().getDaoSession().getAppSettingsDao().update(currentUser);

                } else {
                    AppHelper.showToast(context, response.getMsg());
                }
            }

            @Override
            public void onError(String response) {
                AppHelper.showToast(context, response);
            }
        };

        private void addFavorite() {
            // Copies the post's current fields into a stored FavoritePost. The id is parsed with
            // Long.valueOf, so a non-numeric post id throws.
            FavoritePost favoritePost = new FavoritePost(Long.valueOf(post.getId()),
                    post.getUser(),
                    post.getTime(),
                    post.getContent(),
                    post.getLaud(),
                    post.getReply_num(),
                    post.getType(),
                    post.getUser_id(),
                    post.getIslaud());
            MyApp.getInstance().getDaoSession().getFavoritePostDao().insert(favoritePost);
            // Also added to the in-memory list, which is what isFavorite checks at the next bind.
            favorites.add(favoritePost);
            ForumAdapter.this.notifyDataSetChanged();
            //increase followed count for current user
            AppSettings currentUser = AppHelper.getCurrentUser();
            // The caller has already checked for a logged-in user before calling this.
            currentUser.setFollowCount(currentUser.getFollowCount() + 1);
            MyApp.getInstance().getDaoSession().getAppSettingsDao().update(currentUser);

        }

        private void removeFavorite() {

            //remove this post from the database
            for (int i = 0; i < favorites.size(); i++) {
                if (String.valueOf(favorites.get(i).getId()).equals(post.getId())) {
                    MyApp.getInstance().getDaoSession().getFavoritePostDao().delete(favorites.get(i));
                    // The loop returns right after this removal, so the shifted indices are never
                    // read.
                    favorites.remove(i);
                    ForumAdapter.this.notifyDataSetChanged();

                    //decrease followed count for current user
                    AppSettings currentUser = AppHelper.getCurrentUser();
                    if (currentUser != null) {
                        // Only decremented when a matching favorite was actually deleted.
                        currentUser.setFollowCount(currentUser.getFollowCount() - 1);
                        MyApp.getInstance().getDaoSession().getAppSettingsDao().update(currentUser);
                    }
                    return;
                }
            }


        }

    }


}
