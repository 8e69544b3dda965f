package com.valnerix.lcb.fourfour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.valnerix.lcb.fourfour.servise.api.ApiClient;
import com.valnerix.lcb.fourfour.ui.activity.ContentActivity;
import com.valnerix.lcb.fourfour.ui.activity.LRActivity;
import com.valnerix.lcb.fourfour.ui.activity.MainActivity;
import com.valnerix.lcb.fourfour.ui.fragment.BaseHome;
import com.xmnews.lcb.fourfour.R;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

/** The start screen and its home tab (banner, channel lists) against the news server stand-in. */
public class HomeTest extends AppTestSupport {

    private MainActivity a;

    private Fragment home() {
        if (a == null) a = Robolectric.buildActivity(MainActivity.class).setup().get();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":0");
    }

    /** The 热点推荐 (6666) page. */
    private View hot() {
        return home().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.fh_pager + ":0").getView();
    }

    private Intent started() {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycle)).getAdapter().getItemCount();
    }

    /** MainActivity shows the four tabs and its login control opens LRActivity. */
    @Test
    public void startShowsTabsAndLoginOpensLogin() {
        home();
        TabLayout tabs = a.findViewById(R.id.main_tab);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = tabs.getTabAt(i).getText().toString();
        assertEquals(Arrays.asList("首页", "视频", "行情", "资讯"), Arrays.asList(titles));
        a.findViewById(R.id.main_login).performClick();
        assertEquals(LRActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The banner cycles the items with an image (the third is skipped); a click opens that article. */
    @Test
    public void bannerShowsItemsWithImageAndOpensArticle() {
        View banner = home().getView().findViewById(R.id.h_banner);
        waitFor(() -> texts(banner).equals(Arrays.asList("三月期货市场展望", "1/3")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("原油多头再度发力", "2/3"), texts(banner));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("铁矿石港口库存创新低", "3/3"), texts(banner));
        banner.performClick();
        Intent i = started();
        assertEquals(ContentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("铁矿石港口库存创新低", i.getStringExtra("title"));
        assertEquals("http://news.example/index.php/Home/interface4/cngold_acticle?url=201903/14/a4.html", i.getStringExtra("url"));
    }

    /** 热点推荐 shows page 1 rows; a row click opens ContentActivity with the row's extras. */
    @Test
    public void hotListShowsRowsAndRowOpensArticle() {
        View hot = hot();
        waitFor(() -> rows(hot) == 10);
        View row = ((RecyclerView) hot.findViewById(R.id.recycle)).getChildAt(0);
        assertEquals(Arrays.asList("沪铜放量上涨 多头重回主导", "热点推荐", "2019-03-15 15:10"), texts(row));
        row.performClick();
        Intent i = started();
        assertEquals(ContentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("沪铜放量上涨 多头重回主导", i.getStringExtra("title"));
        assertEquals("http://news.example/article/666601.html", i.getStringExtra("url"));
        assertEquals("article", i.getStringExtra("type"));
        assertEquals("http://img.example/666601.png", i.getStringExtra("pic"));
        assertEquals("6666", i.getStringExtra("catId"));
        assertEquals("App.Mixed_Cnfol.Article", i.getStringExtra("service"));
    }

    /** Load-more appends page 2 then toasts the end; pull down reloads page 1 alone; an unknown channel shows the server's msg. */
    @Test
    public void listPagesRefreshAndUnknownChannel() {
        View hot = hot(), fresh = hot.findViewById(R.id.freshLayout);
        RecyclerView list = hot.findViewById(R.id.recycle);
        waitFor(() -> rows(hot) == 10);
        list.scrollToPosition(9);
        idle();
        drag(fresh, false);
        waitFor(() -> rows(hot) == 12);
        list.scrollToPosition(11);
        idle();
        drag(fresh, false);
        waitFor(() -> "已经加载全部数据".equals(toast()));
        assertEquals(12, rows(hot));
        list.scrollToPosition(0);
        idle();
        drag(fresh, true);
        waitFor(() -> rows(hot) == 10);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BaseHome("9999")).commitNow();
        waitFor(() -> "频道不存在: 9999".equals(toast()));
    }

    /** A server error ends the banner's progress bar; the next load-more asks for the list page that failed. */
    @Test
    public void serverErrorEndsProgressAndLoadMoreRepeatsPage() throws Exception {
        HttpServer down = serverError();
        View hot = hot();
        waitFor(() -> "服务器错误: 500".equals(toast()) && hot.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, home().getView().findViewById(R.id.progress_bar).getVisibility());
        System.setProperty("news.server", server.baseUrl());
        down.stop(0);
        drag(hot.findViewById(R.id.freshLayout), false);
        waitFor(() -> rows(hot) > 0);
        assertEquals(10, rows(hot));
    }

    /** Re-created from its saved state, MainActivity gets its pages back: 热点推荐 and the 视频 tab's category. */
    @Test
    public void recreatedKeepsChannelAndVideoCategory() {
        a = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        waitFor(() -> rows(hot()) == 10);
        View video = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":1").getView();
        waitFor(() -> rows(video) == 4);
    }

    /** A time-out shows time_out on the banner and the list; a tap on each repeats its request. */
    @Test
    public void timeOutShowsRetryAndTapRepeats() throws Exception {
        Field f = ApiClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) f.get(ApiClient.getInstance())).callFactory()).dispatcher();
        try (ServerSocket dead = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("news.server", "http://127.0.0.1:" + dead.getLocalPort() + "/");
            View banner = home().getView().findViewById(R.id.time_out), list = hot().findViewById(R.id.time_out);
            waitFor(() -> banner.getVisibility() == View.VISIBLE);
            waitFor(() -> list.getVisibility() == View.VISIBLE);
            System.setProperty("news.server", server.baseUrl());
            banner.performClick();
            list.performClick();
            waitFor(() -> rows(hot()) == 10 && texts(home().getView().findViewById(R.id.h_banner)).contains("三月期货市场展望"));
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(View.GONE, list.getVisibility());
        }
        // other tabs still wait on the closed socket: let their calls end in this test
        waitFor(() -> calls.runningCallsCount() == 0);
    }
}
