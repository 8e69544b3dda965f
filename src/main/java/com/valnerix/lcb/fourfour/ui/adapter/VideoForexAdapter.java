/*
 * Shows video items in a RecyclerView, one row each with title, time, thumbnail, praise toggle and
 * collect toggle. The praise state comes from each item's is_laud flag. The collect state comes
 * from an href match against collects, a snapshot of locally stored CollectItem rows. A collect
 * click inserts or deletes a stored row, reloads collects and rebinds every row. A praise click
 * passes the current user and the item id to DataLoader, and callback reports the result. Both
 * toggles need a signed-in user. A tap elsewhere on a row goes to itemListener when one is set.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.greendao.gen.MP4CollectInfoDao;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.fourfour.app.CollectItem;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.fourfour.servise.modle.VideoForexBean;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.xmnews.lcb.fourfour.R;

import java.util.List;

public class VideoForexAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VideoForexBean.DataBean> beans;
    /**
     * When this is null, row taps do nothing.
     */
    public OnItemClickListener itemListener;
    /**
     * Loaded once when the adapter is built, before the constructor body runs. bindHolder reads
     * only this list, so addCollect and removeCollect reload it after each change; otherwise the
     * stars would keep showing the old state.
     */
    private List<CollectItem> collects = MyApp.getInstance().getDaoSession().getMP4CollectInfoDao().loadAll();

    public VideoForexAdapter(Context context, List<VideoForexBean.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((VideoForexHolder) holder, position);
    }

    @NonNull
    public VideoForexHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only to supply layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_forex, parent, false);
        return new VideoForexHolder(view);
    }

    public void bindHolder(@NonNull VideoForexHolder holder, int position) {
        VideoForexBean.DataBean bean = beans.get(position);
        holder.ivfTitle.setText(bean.getTitle());
        holder.ivfTime.setText(bean.getTimes());
        // A null or empty thumb URL falls back to a bundled drawable instead of calling Glide.
        if (bean.getThumb() != null && !bean.getThumb().isEmpty()) {
            Glide.with(context).asBitmap().load(bean.getThumb()).into(holder.ivfImg);
        } else {
            holder.ivfImg.setImageResource(R.drawable.pic_home_title);
        }
        // The collect star is selected when a stored item has the same href. It is cleared first, so a
        // recycled row's star does not stay on when nothing is stored; the loop stops at the first match.
        holder.ivfCollect.setSelected(false);
        for (int i = 0; i < collects.size(); i++) {
            CollectItem item = collects.get(i);
            if (bean.getHref().equals(item.getHref())) {
                holder.ivfCollect.setSelected(true);
                break;
            } else {
                holder.ivfCollect.setSelected(false);
            }
        }
        // Only a value of exactly 1 marks the item as praised; 0 or any other value shows the
        // praise toggle unselected.
        if (bean.getIs_laud() == 1) {
            holder.ivfPraise.setSelected(true);
        } else {
            holder.ivfPraise.setSelected(false);
        }
        AppHelper.log("index: " + position + "isPraise: " + bean.getIs_laud());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return beans == null ? 0 : beans.size();
    }

    /**
     * An inner class, so the holder reads the adapter's beans, context, collects and itemListener
     * directly.
     */
    class VideoForexHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivf_title)
        TextView ivfTitle;
        @BindView(R.id.ivf_praise)
        TextView ivfPraise;
        @BindView(R.id.ivf_img)
        RoundedImageView ivfImg;
        @BindView(R.id.ivf_collect)
        TextView ivfCollect;
        @BindView(R.id.ivf_time)
        TextView ivfTime;
        /**
         * Set from beans on a row tap or in toggleCollect. addCollect and removeCollect use it, so
         * toggleCollect must set it before calling either.
         */
        private VideoForexBean.DataBean bean;

        public VideoForexHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the item matches where the row sits
                    // in the list now, not where it was when bound.
                    bean = beans.get(getAdapterPosition());
                    if (itemListener != null) {
                        // The first argument is the click time in milliseconds as text, not a
                        // value taken from the item.
                        itemListener.onItemClick(System.currentTimeMillis() + "", bean.getTitle(), bean.getThumb(), bean.getHref());
                    }
                }
            });
        }

        @OnClick({R.id.ivf_collect, R.id.ivf_praise})
        public void onViewClicked(View view) {
            // Without a current user, both toggles stop here with a toast and change nothing.
            if (AppHelper.getCurrentUser() == null) {
                AppHelper.showToast(context, "未登录");
                return;
            }
            switch (view.getId()) {
                case R.id.ivf_collect:
                    toggleCollect();
                    break;
                case R.id.ivf_praise:
                    togglePraise();
                    break;
            }
        }

        private void togglePraise() {
            // The praise toggle is not flipped here; the outcome is reported only through
            // callback.
            new DataLoader<RequestSuccessfulBean>(callback).load(AppHelper.getCurrentUser(), beans.get(getAdapterPosition()).getId());
        }

        private void toggleCollect() {
            bean = beans.get(getAdapterPosition());
            AppHelper.log("isSelect: " + ivfCollect.isSelected());
            // The star's selected state from the last bind decides the action: selected removes
            // the stored item, unselected adds one.
            if (ivfCollect.isSelected()) {
                removeCollect();
            } else {
                addCollect();
            }
        }

        private void addCollect() {
            CollectItem item = new CollectItem();
            item.setThumb(bean.getThumb());
            item.setTitle(bean.getTitle());
            item.setHref(bean.getHref());
            // The stored time comes from getTime, a different getter from the getTimes shown in
            // the row.
            item.setTime(bean.getTime());
            MyApp.getInstance().getDaoSession().getMP4CollectInfoDao().insert(item);
            collects = MyApp.getInstance().getDaoSession().getMP4CollectInfoDao().loadAll();
            // Rebinding every row recomputes each star from the reloaded collects.
            notifyDataSetChanged();
        }

        private void removeCollect() {
            MP4CollectInfoDao dao = MyApp.getInstance().getDaoSession().getMP4CollectInfoDao();
            // Reads a fresh list from the DAO instead of collects. Only the first stored item
            // whose href matches is deleted, so with two items sharing an href the second stays
            // and the star stays on.
            List<CollectItem> list = dao.loadAll();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    CollectItem item = list.get(i);
                    if (item.getHref().equals(bean.getHref())) {
                        dao.delete(item);
                        list.remove(item);
                        collects = MyApp.getInstance().getDaoSession().getMP4CollectInfoDao().loadAll();
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        /**
         * Shared by every praise request from this holder. A code of 200 sends an "isLogin"
         * broadcast with to_do set to fresh_data; any other code, or an error, shows the message
         * as a toast.
         */
        private ResultCallback<RequestSuccessfulBean> callback = new ResultCallback<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean bean) {
                if (bean.getCode() == 200) {
                    Intent intent = new Intent();
                    intent.setAction("isLogin");
                    intent.putExtra("to_do", "fresh_data");
                    context.sendBroadcast(intent);
                } else {
                    AppHelper.showToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                AppHelper.showToast(context, message);
            }
        };
    }

    public interface OnItemClickListener {
        /**
         * uid receives the click timestamp string built in the row's click listener.
         */
        void onItemClick(String uid, String title, String thumb, String href);
    }
}
