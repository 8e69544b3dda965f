/*
 * Shows one forum post from the intent extras, loads its replies from the server into a
 * RecyclerView, and sends a new reply for the signed-in user. onCreate fills the header, wires the
 * list and buttons, then calls loadReplies. send posts the text and, on code 200, clears the box
 * and calls loadReplies again so the new reply appears. Both network calls go through ApiClient
 * with Retrofit callbacks, which update the shared replies list and the adapter.
 */
package com.valnerix.lcb.fourfour.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.api.ApiClient;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.modle.ReplyBean;
import com.valnerix.lcb.fourfour.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.fourfour.ui.adapter.ForumAdapter;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.xmnews.lcb.fourfour.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One forum post (extras nick, time, content, index = avatar index, id) with its replies and a reply box.
 */
public class ReplyActivity extends AppCompatActivity {

    /**
     * Replies are fetched as one page of this size; anything past the first 50 is never requested.
     */
    private static final int REPLY_PAGE_SIZE = 50;
    private String postId;
    private EditText input;
    /**
     * Backing list shared by the adapter and the load callback; it is refilled in place, never
     * reassigned, so the adapter keeps seeing the same list.
     */
    private final List<ReplyBean.DataBean> replies = new ArrayList<>();
    /**
     * Inline adapter that reads replies directly; each row binds user, content and time.
     */
    private final RecyclerView.Adapter<ReplyHolder> adapter = new RecyclerView.Adapter<ReplyHolder>() {
        @NonNull
        @Override
        public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReplyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
            ReplyBean.DataBean reply = replies.get(position);
            holder.user.setText(reply.getUser());
            holder.content.setText(reply.getContent());
            holder.time.setText(reply.getTime());
        }

        @Override
        public int getItemCount() {
            return replies.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        // The post id keys both the reply fetch and the reply post; a missing extra leaves it
        // null.
        postId = getIntent().getStringExtra("id");
        ((ImageView) findViewById(R.id.reply_head)).setImageResource(ForumAdapter.avatarRes[getIntent().getIntExtra("index", 0)]);
        ((TextView) findViewById(R.id.reply_nick)).setText(getIntent().getStringExtra("nick"));
        ((TextView) findViewById(R.id.reply_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.reply_content)).setText(getIntent().getStringExtra("content"));
        RecyclerView list = findViewById(R.id.reply_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        input = findViewById(R.id.reply_input);
        findViewById(R.id.reply_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        findViewById(R.id.reply_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading starts only after the adapter is attached, so the callback's notify reaches the
        // list.
        loadReplies();
    }

    private void loadReplies() {
        AppSettings user = AppHelper.getCurrentUser();
        // Without a stored user the request sends the app token in the type slot and null token
        // and user id; with a user it sends that user's type, token and id.
        ApiClient.getInstance().getService().getReplies(DataLoader.REPLIES, postId, 1, REPLY_PAGE_SIZE,
                user == null ? MyApp.getAppToken() : user.getType(), user == null ? null : user.getToken(),
                user == null ? null : user.getUserId()).enqueue(new Callback<ReplyBean>() {
            @Override
            public void onResponse(Call<ReplyBean> call, Response<ReplyBean> response) {
                ReplyBean bean = response.body();
                // Clearing before adding makes each load a full replace, so the reload after
                // sending does not duplicate rows; a null body or null data leaves the list empty.
                replies.clear();
                if (bean != null && bean.getData() != null) replies.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ReplyBean> call, Throwable throwable) {
                // On failure the list is left as it was and only the toast appears.
                AppHelper.showToast(ReplyActivity.this, "网络异常");
            }
        });
    }

    private void send() {
        AppSettings user = AppHelper.getCurrentUser();
        String content = input.getText().toString();
        // The login check runs before the empty check, so a signed-out user with no text sees 未登录.
        if (user == null) {
            AppHelper.showToast(this, "未登录");
            return;
        }
        // isNotEmpty trims, so input of only spaces counts as empty and is not sent.
        if (!AppHelper.isNotEmpty(content)) {
            AppHelper.showToast(this, "请输入回复内容");
            return;
        }
        ApiClient.getInstance().getService().postComment(DataLoader.REPLY, user.getUserId(), user.getToken(),
                user.getType(), postId, content).enqueue(new Callback<RequestSuccessfulBean>() {
            @Override
            public void onResponse(Call<RequestSuccessfulBean> call, Response<RequestSuccessfulBean> response) {
                RequestSuccessfulBean bean = response.body();
                // Only a parsed body with code 200 counts as success; a null body, as Retrofit
                // gives for a non-2xx answer, shows 网络异常, and any other code shows the server's
                // msg.
                if (bean != null && bean.getCode() == 200) {
                    input.setText("");
                    // Reloading instead of appending locally makes the list show the server's
                    // copy, including the new reply.
                    loadReplies();
                } else {
                    AppHelper.showToast(ReplyActivity.this, bean == null ? "网络异常" : bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<RequestSuccessfulBean> call, Throwable throwable) {
                AppHelper.showToast(ReplyActivity.this, "网络异常");
            }
        });
    }

    /**
     * Keeps the three text views of item_reply so binding does not look them up again.
     */
    static class ReplyHolder extends RecyclerView.ViewHolder {
        TextView user, content, time;

        ReplyHolder(View view) {
            super(view);
            user = view.findViewById(R.id.ir_user);
            content = view.findViewById(R.id.ir_content);
            time = view.findViewById(R.id.ir_time);
        }
    }
}
