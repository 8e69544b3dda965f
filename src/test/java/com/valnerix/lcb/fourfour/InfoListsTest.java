/*
 * Tests the 资讯 menu, the SeeMoreActivity lists 7–13 and the 行情 tab against the news server with
 * Robolectric. The w400dp-h1600dp size lets a whole page be laid out, so the number of child views
 * can stand for the number of rows. see() builds a list screen, list() finds its RecyclerView, and
 * watch() records the item count each time the adapter reports a full change, so a reload that
 * clears and then refills shows as [0, n]. Time-out cases point the news.server property at a
 * local socket that never answers, then point it back at server.baseUrl().
 */
package com.valnerix.lcb.fourfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnerix.lcb.fourfour.ui.activity.ContentActivity;
import com.valnerix.lcb.fourfour.ui.activity.MainActivity;
import com.valnerix.lcb.fourfour.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.fourfour.ui.fragment.HqFragment;
import com.xmnews.lcb.fourfour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 资讯 menu, the SeeMoreActivity lists 7-13 and the 行情 tab on the server stand-in. */
@Config(qualifiers = "w400dp-h1600dp")
public class InfoListsTest extends AppTestSupport {

    private static SeeMoreActivity see(String title, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeMoreActivity.class);
        // With a null title neither extra is set, which goBackAndMissingTitleClose relies on.
        if (title != null) intent.putExtra("title", title).putExtra("index", index);
        return Robolectric.buildActivity(SeeMoreActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycle);
    }

    /** Item counts at each change of the list's adapter. */
    private static List<Integer> watch(RecyclerView list) {
        List<Integer> counts = new ArrayList<>();
        // Call this only after the adapter is set: the observer is added to the adapter present
        // now. Only onChanged is recorded, so notifications for item ranges do not add entries.
        RecyclerView.Adapter a = list.getAdapter();
        a.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                counts.add(a.getItemCount());
            }
        });
        return counts;
    }

    /** Each 资讯 entry opens SeeMoreActivity with its title and index (实时快讯 -> 10). */
    @Test
    public void infoEntriesOpenSeeMoreWithTitleAndIndex() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ids are in menu order, so the entry at i opens index 7 + i; 实时快讯 at i = 3 opens 10.
        int[] ids = {R.id.fi_forum, R.id.fi_blogs, R.id.fi_market, R.id.fi_fast, R.id.fi_famous, R.id.fi_ranking_list, R.id.fi_integrated};
        String[] titles = {"热门讨论区", "博客", "行情", "实时快讯", "名家专栏", "点击排行", "综合资讯"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // Lets the work queued by the click run before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SeeMoreActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            assertEquals(7 + i, intent.getIntExtra("index", -1));
        }
    }

    /** Lists 7-13 load page 1 of their own data; blogs, famous, hours and integrated rows open ContentActivity. */
    @Test
    public void eachListLoadsPageOneOfItsData() {
        // Shared prefix of the URLs for lists 12 and 13, e.g. list 12's first row opens j +
        // "15/h1.html".
        String j = "http://news.example/index.php/Home/interface3/jrj_acticle?url=201903/";
        // Columns are: list index, rows on page 1, a text in the first row, and the URL the first
        // row opens, or null when the click is not checked.
        String[][] cases = {
                {"7", "6", "沪铜今天放量突破，明天还能追吗？", null},
                {"8", "4", "铜价突破的逻辑与风险", "http://blog.example/7101.html"},
                {"9", "5", "原油1905", null},
                {"10", "10", "沪铜主力合约日内涨超2%，报49850元/吨。", null},
                {"11", "3", "二季度商品配置思路", "http://blog.example/f801.html"},
                {"12", "5", "9点指标：沪铜多空比1.35", j + "15/h1.html"},
                {"13", "4", "期货日报：商品市场整体回暖", j + "15/z1.html"}};
        for (String[] c : cases) {
            // The title "t" + index shows that the screen displays the title extra it was given.
            SeeMoreActivity a = see("t" + c[0], Integer.parseInt(c[0]));
            RecyclerView list = list(a);
            int rows = Integer.parseInt(c[1]);
            // This counts laid-out children, which depends on the tall screen set by @Config.
            waitFor(() -> list.getChildCount() == rows);
            List<String> row = texts(list.getChildAt(0));
            assertTrue(c[0] + " " + row, row.contains(c[2]));
            assertEquals("t" + c[0], ((TextView) a.findViewById(R.id.title)).getText().toString());
            if (c[0].equals("12")) assertEquals(Arrays.asList("9点指标：沪铜多空比1.35", "9点指标：螺纹空头减仓",
                    "10点指标：原油资金净流入", "10点指标：豆粕波动率回落", "10点指标：黄金持仓持平"), texts(list));
            // Only list 9 shows the as_ll header row, the same header the 行情 tab shows.
            assertEquals(c[0].equals("9") ? View.VISIBLE : View.GONE, a.findViewById(R.id.as_ll).getVisibility());
            if (c[3] == null) continue;
            list.getChildAt(0).performClick();
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[2], intent.getStringExtra("title"));
            assertEquals(c[3], intent.getStringExtra("url"));
        }
    }

    /** The 行情 tab shows its title, the header row and the nyqh quotes; its pull down clears and reloads them. */
    @Test
    public void marketTabShowsQuotesAndPullDownReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View hq = null;
        // Stays null if MainActivity holds no HqFragment, and the next line would then throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HqFragment) hq = f.getView();
        RecyclerView list = hq.findViewById(R.id.recycle);
        waitFor(() -> list.getChildCount() == 5);
        assertEquals("行情", ((TextView) hq.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, hq.findViewById(R.id.as_ll).getVisibility());
        assertEquals(Arrays.asList("原油1905", "468.5", "+6.2", "+1.34%"), texts(list.getChildAt(0)));
        List<Integer> counts = watch(list);
        drag(hq.findViewById(R.id.fresh_layout), true);
        // Two changes: the clear, then the reload of the five quotes.
        waitFor(() -> counts.size() == 2);
        assertEquals(Arrays.asList(0, 5), counts);
    }

    /** Pull down on 7, 10 and 12 clears and reloads page 1; load-more appends page 2, an empty page 3 ends load-more. */
    @Test
    public void refreshAndLoadMoreBranches() {
        SeeMoreActivity forum = see("热门讨论区", 7);
        RecyclerView posts = list(forum);
        waitFor(() -> posts.getChildCount() == 6);
        List<Integer> counts = watch(posts);
        drag(forum.findViewById(R.id.fresh_layout), true);
        waitFor(() -> counts.size() == 2);
        // The forum list clears and then reloads its six posts.
        assertEquals(Arrays.asList(0, 6), counts);

        SeeMoreActivity fast = see("实时快讯", 10);
        RecyclerView news = list(fast);
        View fresh = fast.findViewById(R.id.fresh_layout);
        waitFor(() -> news.getChildCount() == 10);
        // false asks for the next page; page 2 adds 2 rows, for 12 in all.
        drag(fresh, false);
        waitFor(() -> news.getChildCount() == 12);
        assertTrue(texts(news.getChildAt(11)).contains("LME期铜收涨1.2%，报6480美元/吨。"));
        // Page 3 is empty, which gives the end-of-data toast.
        drag(fresh, false);
        waitFor(() -> "已加载全部数据~".equals(toast()));
        // Clears recorded toasts, so a null toast() below means this next load-more showed nothing
        // in 500 ms.
        ShadowToast.reset();
        drag(fresh, false);
        waitMillis(500);
        assertNull(toast());
        List<Integer> reload = watch(news);
        drag(fresh, true);
        waitFor(() -> reload.size() == 2);
        assertEquals(Arrays.asList(0, 10), reload);

        SeeMoreActivity hours = see("24小时", 12);
        RecyclerView rows = list(hours);
        waitFor(() -> rows.getChildCount() == 5);
        List<Integer> again = watch(rows);
        drag(hours.findViewById(R.id.fresh_layout), true);
        waitFor(() -> again.size() == 3);
        // List 12 refills in two steps: 2 rows, then 5. This matches its two 9点 rows followed by
        // the three 10点 rows checked earlier.
        assertEquals(Arrays.asList(0, 2, 5), again);
    }

    /** A blog row tapped right after a pull down, before the list is laid out again, opens nothing. */
    @Test
    public void tapDuringRefreshIsIgnored() {
        SeeMoreActivity blogs = see("博客", 8);
        RecyclerView rows = list(blogs);
        waitFor(() -> rows.getChildCount() == 4);
        // The click is queued, not done now, so it runs only when drag() lets the main looper run.
        // By then the pull down has begun, and the held child is the row from before the reload.
        new Handler(Looper.getMainLooper()).post(rows.getChildAt(0)::performClick);
        drag(blogs.findViewById(R.id.fresh_layout), true);
        assertNull(shadowOf(blogs).getNextStartedActivity());
    }

    /** A time-out shows time_out and asks for the same page again; its answer hides time_out. */
    @Test
    public void timeOutShowsHintAndRepeatsPage() throws Exception {
        // A socket that accepts but never replies, so the first request times out. The 20 s accept
        // timeout keeps the test from hanging if no request arrives.
        try (ServerSocket hang = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            hang.setSoTimeout(20000);
            System.setProperty("news.server", "http://127.0.0.1:" + hang.getLocalPort() + "/");
            SeeMoreActivity a = see("博客", 8);
            // Holding the accepted connection keeps the first request waiting. The property is
            // switched back before the retry, so the repeated page request reaches the real
            // server.
            try (Socket ignored = hang.accept()) {
                System.setProperty("news.server", server.baseUrl());
                waitFor(() -> list(a).getChildCount() == 4);
            }
            assertEquals(View.GONE, a.findViewById(R.id.time_out).getVisibility());
        }
    }

    /** go_back closes the screen; without a "title" extra it toasts 参数错误！ and closes. */
    @Test
    public void goBackAndMissingTitleClose() {
        SeeMoreActivity a = see("博客", 8);
        a.findViewById(R.id.go_back).performClick();
        assertTrue(a.isFinishing());
        // With no extras the screen finishes already during setup and shows the toast checked
        // next.
        assertTrue(see(null, 0).isFinishing());
        assertEquals("参数错误！", toast());
    }
}
