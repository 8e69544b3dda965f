/*
 * Drives the forum list of SeeMoreActivity (index 7) with Robolectric and checks the follow, like,
 * delete and reply actions on its rows. Most tests first insert an AppSettings row as the
 * signed-in user, then open the screen and wait until six rows are bound. v() looks up row views
 * by adapter position and returns null while a row is not bound, so waitFor conditions can poll
 * it. Results are read back from the adapter's items, the DAO tables, the current user from
 * AppHelper, toasts and broadcast intents.
 */
package com.valnerix.lcb.fourfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.modle.SquareBean;
import com.valnerix.lcb.fourfour.ui.activity.ReplyActivity;
import com.valnerix.lcb.fourfour.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.fourfour.ui.adapter.ForumAdapter;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.xmnews.lcb.fourfour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The rows of 热门讨论区 (SeeMoreActivity 7): follow, like, delete and reply. */
@Config(qualifiers = "h1500dp")
public class ForumTest extends AppTestSupport {

    /**
     * Row view ids used as click targets; on the user's own post (row 1 with signIn(1)) FOLLOW is
     * gone and DELETE is shown.
     */
    private static final int FOLLOW = R.id.if_attention, LIKE = R.id.if_praise, DELETE = R.id.if_delete;
    private SeeMoreActivity screen;
    private RecyclerView list;

    /**
     * posts becomes the stored user's post count, which delete() and ownPostRefusals() read back
     * through getPostCount; the row is returned so a test can change and update it.
     */
    private AppSettings signIn(int posts) {
        AppSettings u = new AppSettings("期海老张", "男", "", null, "10001", "tk10001a8f3", MyApp.getAppToken(), null, "1",
                "13800138000", null, posts, 0, 0, 0);
        // AppHelper.getCurrentUser, used by user(), reads the user back from this table.
        MyApp.getInstance().getDaoSession().getAppSettingsDao().insert(u);
        return u;
    }

    private void open() {
        // setup() takes the activity through create, start and resume; "title" and "index" are the
        // extras the screen reads.
        screen = Robolectric.buildActivity(SeeMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SeeMoreActivity.class).putExtra("title", "热门讨论区").putExtra("index", 7)).setup().get();
        list = screen.findViewById(R.id.recycle);
        // Row 5 is the last of the six posts, and the h1500dp screen height is what lets all six
        // holders be laid out at once.
        waitFor(() -> v(5, LIKE) != null);
    }

    private <T extends View> T v(int row, int id) {
        // This returns null for a position with no laid-out holder, which is why callers can poll
        // on it.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(row);
        return h == null ? null : h.itemView.findViewById(id);
    }

    /** Clicks, then idles: ButterKnife's click debounce is re-enabled by a posted task. */
    private void click(int row, int id) {
        // Throws NullPointerException if the row is not bound, so call it only after a wait like
        // the one in open().
        v(row, id).performClick();
        waitFor(() -> true);
    }

    private String text(int row, int id) {
        TextView t = v(row, id);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Lists post ids in adapter order; with rows 1 and 4 deleted from six posts it reads "[306,
     * 304, 303, 301]".
     */
    private String ids() {
        List<SquareBean.DataBean> posts = ((ForumAdapter) list.getAdapter()).getItems();
        return posts.stream().map(SquareBean.DataBean::getId).collect(Collectors.toList()).toString();
    }

    private void refresh() {
        // true pulls down to reload; the wait ends once row 0 is bound again.
        drag(screen.findViewById(R.id.fresh_layout), true);
        waitFor(() -> v(0, LIKE) != null);
    }

    private static AppSettings user() {
        return AppHelper.getCurrentUser();
    }

    /** Follow stores the post, marks the row 已关注, counts it and broadcasts; unfollow reverses it. */
    @Test
    public void follow() {
        signIn(0);
        open();
        click(0, FOLLOW);
        waitFor(() -> "已关注".equals(text(0, FOLLOW)));
        // 306 is the id of row 0's post.
        assertEquals(306L, (long) MyApp.getInstance().getDaoSession().getFavoritePostDao().loadAll().get(0).getId());
        assertEquals(1, user().getFollowCount());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("isLogin", sent.get(0).getAction());
        assertEquals("attention_fresh_data", sent.get(0).getStringExtra("to_do"));
        click(0, FOLLOW);
        waitFor(() -> "关注".equals(text(0, FOLLOW)));
        assertTrue(MyApp.getInstance().getDaoSession().getFavoritePostDao().loadAll().isEmpty());
        assertEquals(0, user().getFollowCount());
        // One broadcast from the follow and one from the unfollow.
        assertEquals(2, sent.size());
    }

    /** A like on another's post counts up and selects the heart; a second like takes it back. */
    @Test
    public void like() {
        signIn(0);
        open();
        assertEquals("2019-03-15 14:20", text(0, R.id.if_time));
        // Row 0 is another user's post and starts with 2 likes.
        assertEquals("2", text(0, LIKE));
        click(0, LIKE);
        waitFor(() -> "3".equals(text(0, LIKE)) && v(0, LIKE).isSelected());
        click(0, LIKE);
        waitFor(() -> "2".equals(text(0, LIKE)) && !v(0, LIKE).isSelected());
    }

    /** Deleting own posts removes them here and on the server and lowers the post count, not below zero; answers that come after both clicks remove the posts clicked. */
    @Test
    public void delete() {
        signIn(1);
        open();
        assertEquals(View.GONE, v(1, FOLLOW).getVisibility());
        assertEquals(View.VISIBLE, v(1, DELETE).getVisibility());
        // Both clicks are made while holding the server's lock, so the answers come only after
        // both. Removing row 1 moves row 4's post to position 3, and the expected ids still show
        // the posts at rows 1 and 4 gone.
        synchronized (server) {
            click(1, DELETE);
            click(4, DELETE);
        }
        waitFor(() -> list.getAdapter().getItemCount() == 4 && v(3, LIKE) != null);
        // The post count started at 1 and two posts were deleted, yet it stays at 0.
        assertEquals(0, user().getPostCount());
        assertEquals("[306, 304, 303, 301]", ids());
        // After a reload the same ids come back, so the server deleted the posts as well.
        refresh();
        assertEquals("[306, 304, 303, 301]", ids());
    }

    /** Reply opens ReplyActivity with the post; it shows the post, the server's replies and a sent reply. */
    @Test
    public void reply() {
        signIn(0);
        open();
        click(5, R.id.if_relply);
        Intent i = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), i.getComponent().getClassName());
        // "index" is the row position, and "301" is row 5's post id.
        assertEquals(5, i.getIntExtra("index", 0));
        assertEquals("301", i.getStringExtra("id"));
        ReplyActivity r = Robolectric.buildActivity(ReplyActivity.class, i).setup().get();
        View root = r.findViewById(android.R.id.content);
        // Waits for a reply that comes from the server, which shows the replies have loaded.
        waitFor(() -> texts(root).contains("各品种比例不同，看交易所公告。"));
        assertTrue(texts(root).containsAll(Arrays.asList("黄金小白", "2019-03-12 20:18", "新手求问：期货保证金怎么计算？",
                "合约价值乘以保证金比例即可。")));
        ((EditText) r.findViewById(R.id.reply_input)).setText("看交易所保证金标准");
        r.findViewById(R.id.reply_send).performClick();
        waitFor(() -> texts(root).contains("看交易所保证金标准"));
    }

    /** Own post: a like toasts 自己无法点赞 and sends nothing; a delete the server refuses shows its msg. */
    @Test
    public void ownPostRefusals() {
        AppSettings u = signIn(1);
        open();
        // Row 1 is the user's own post.
        click(1, LIKE);
        assertEquals("自己无法点赞", toast());
        // After a reload the count is still "1", so the like reached the server and was not
        // counted.
        refresh();
        assertEquals("1", text(1, LIKE));
        // The stored token is swapped, and the server then refuses the delete.
        u.setToken("expired");
        MyApp.getInstance().getDaoSession().getAppSettingsDao().update(u);
        click(1, DELETE);
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        // All six rows remain and the post count is unchanged after the refusal.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, user().getPostCount());
    }

    /** Without a user: generic heads, no delete, and follow and like toast 未登录 and store nothing. */
    @Test
    public void withoutUser() {
        open();
        for (int row = 0; row < 6; row++) {
            assertEquals(View.GONE, v(row, DELETE).getVisibility());
            ImageView head = v(row, R.id.if_head);
            // The bitmap inside the rounded drawable was made from the default ic_head resource.
            assertEquals(R.drawable.ic_head,
                    shadowOf(((RoundedDrawable) head.getDrawable()).getSourceBitmap()).getCreatedFromResId());
        }
        click(0, FOLLOW);
        assertEquals("未登录", toast());
        click(0, LIKE);
        // Two toasts in total, so the like toasted as well.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("未登录", toast());
        assertTrue(MyApp.getInstance().getDaoSession().getFavoritePostDao().loadAll().isEmpty());
    }
}
