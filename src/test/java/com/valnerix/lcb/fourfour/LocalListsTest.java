/*
 * Tests ContentActivity and the lists SeeMoreActivity builds from local storage at indexes 1–6: 4
 * shows collected articles, 5 followed posts and 6 history. Data reaches those lists either
 * through the app's own actions (opening an article, pressing collect) or by inserting rows
 * through the DAO session. more() builds a new screen each time, so every check sees the store as
 * it is at that moment. The collect adapters are tested directly by creating and binding one
 * holder, without a RecyclerView.
 */
package com.valnerix.lcb.fourfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valnerix.lcb.fourfour.app.CollectItem;
import com.valnerix.lcb.fourfour.app.FavoritePost;
import com.valnerix.lcb.fourfour.app.HistoryItem;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.modle.MyCollectBean;
import com.valnerix.lcb.fourfour.ui.activity.ContentActivity;
import com.valnerix.lcb.fourfour.ui.activity.ReplyActivity;
import com.valnerix.lcb.fourfour.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.fourfour.ui.adapter.BaseAdapater;
import com.valnerix.lcb.fourfour.ui.adapter.CollectAdapter;
import com.valnerix.lcb.fourfour.ui.adapter.MP4CollectAdapter;
import com.xmnews.lcb.fourfour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The article page, the local lists of SeeMoreActivity (1-6) and the collect adapters. */
public class LocalListsTest extends AppTestSupport {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The title is fixed; index alone picks which local list is shown.
     */
    private static Activity more(int index) {
        return Robolectric.buildActivity(SeeMoreActivity.class, new Intent(app(), SeeMoreActivity.class)
                .putExtra("title", "我的").putExtra("index", index)).setup().get();
    }

    /**
     * Waits until exactly count rows are laid out, so a wrong number of rows keeps this waiting
     * instead of failing at once.
     */
    private static RecyclerView rows(Activity a, int count) {
        RecyclerView list = a.findViewById(R.id.recycle);
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    private static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        // Returns null for a hidden view, so a check on a data_null notice passes only when the
        // notice is shown.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    /** An opened article shows, goes to history (list 6), is collected and uncollected (list 4); back closes. */
    @Test
    public void articleGoesToHistoryAndCollection() {
        // The URL points at the test server, and the WebView shadow records it as the last loaded
        // URL.
        String url = server.baseUrl() + "news/77.html";
        Activity page = Robolectric.buildActivity(ContentActivity.class, new Intent(app(), ContentActivity.class)
                .putExtra("title", "原油夜盘走强").putExtra("url", url).putExtra("type", "1")
                .putExtra("pic", server.baseUrl() + "p.jpg").putExtra("id", "77").putExtra("from", "期货日报")
                .putExtra("catId", "6666").putExtra("service", "news")).setup().get();
        assertEquals("原油夜盘走强", text(page, R.id.content_title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.content_web)).getLastLoadedUrl());

        // Only opening the article added the history row, so list 6 has exactly one row.
        Activity history = more(6);
        View row = rows(history, 1).getChildAt(0);
        assertEquals("原油夜盘走强", texts(row).get(0));
        // This row was stored with the "pic" extra and shows its image; emptyNotices checks the
        // case without a picture.
        assertEquals(View.VISIBLE, row.findViewById(R.id.i_img).getVisibility());
        row.performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        // The three values are joined so that one assertion checks the class, the URL and catId
        // together.
        assertEquals(ContentActivity.class.getName() + url + "6666",
                opened.getComponent().getClassName() + opened.getStringExtra("url") + opened.getStringExtra("catId"));

        View collect = page.findViewById(R.id.content_collect);
        // The first click collects the article; the second click below removes it, and a new list
        // 4 then shows its empty notice.
        collect.performClick();
        Activity collected = more(4);
        row = rows(collected, 1).getChildAt(0);
        assertEquals("原油夜盘走强", texts(row).get(0));
        row.performClick();
        assertEquals("77", shadowOf(collected).getNextStartedActivity().getStringExtra("id"));
        collect.performClick();
        assertEquals("您暂时没有收藏的文章~", text(more(4), R.id.data_null));

        page.findViewById(R.id.content_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** List 5 shows the followed posts; a row opens the post's replies. */
    @Test
    public void followedPostsListed() {
        // The post id 305 reaches ReplyActivity as the string extra "305".
        MyApp.getInstance().getDaoSession().getFavoritePostDao().insert(new FavoritePost(305L, "期海老张",
                "2019-05-01 10:00", "螺纹钢今天怎么看", "1", "0", "1", "10001", 0));
        Activity a = more(5);
        RecyclerView list = rows(a, 1);
        assertTrue(texts(list).containsAll(Arrays.asList("螺纹钢今天怎么看", "期海老张", "2019-05-01 10:00")));
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName() + "305", opened.getComponent().getClassName() + opened.getStringExtra("id"));
    }

    /** Lists 1-6 with nothing to show give their notices; a history row without picture hides its image. */
    @Test
    public void emptyNotices() {
        String[] notices = {"你暂时没有消息~", "你暂时没有粉丝~", "你暂时没有发布~", "您暂时没有收藏的文章~",
                "暂时没有关注的好友~", "暂时没有历史记录"};
        // Each list is opened while its store is empty, so this must run before the history row is
        // inserted.
        for (int i = 0; i < 6; i++) assertEquals(notices[i], text(more(i + 1), R.id.data_null));
        MyApp.getInstance().getDaoSession().getHistoryItemDao().insert(new HistoryItem("早盘快讯", "2019-05-01 09:00",
                null, "1", "u", "1615", "news"));
        // The history row was inserted without a picture, so its image view is hidden.
        assertEquals(View.GONE, rows(more(6), 1).getChildAt(0).findViewById(R.id.i_img).getVisibility());
    }

    /** The collect adapters bind title and time, show delete and hide the source; a video row carries its href. */
    @Test
    public void collectAdaptersBindRows() {
        CollectItem video = new CollectItem();
        video.setTitle("黄金走势解读");
        video.setTime("2019-05-02");
        video.setHref("http://v/1.mp4");
        MP4CollectAdapter videos = new MP4CollectAdapter(app());
        videos.addItems(Arrays.asList(video));
        BaseAdapater.BaseHolder h = bind(videos);
        assertEquals("http://v/1.mp4", h.url);
        assertEquals("黄金走势解读2019-05-02", h.iTitle.getText() + "" + h.iTime.getText());

        CollectAdapter items = new CollectAdapter(app());
        // Gson's fromJson reads leniently, which accepts the unquoted keys and single-quoted
        // strings here.
        items.addItems(new Gson().fromJson("{data:[{id:'9',title:'白糖',time:'2019-05-03',url:'http://a/9'}]}",
                MyCollectBean.class).getData());
        h = bind(items);
        assertEquals("白糖2019-05-03", h.iTitle.getText() + "" + h.iTime.getText());
        assertEquals("http://a/9", h.url);
    }

    private static BaseAdapater.BaseHolder bind(BaseAdapater adapter) {
        // The FrameLayout is only a parent for inflation, and view type 0 is passed for it;
        // position 0 is then bound, so the adapter needs at least one item.
        BaseAdapater.BaseHolder h = (BaseAdapater.BaseHolder) adapter.onCreateViewHolder(new FrameLayout(app()), 0);
        adapter.onBindViewHolder(h, 0);
        // Both collect adapters must show delete and hide the source, so bind() checks this for
        // each of them.
        assertEquals(View.VISIBLE, h.iDelete.getVisibility());
        assertEquals(View.GONE, h.iFrom.getVisibility());
        return h;
    }
}
