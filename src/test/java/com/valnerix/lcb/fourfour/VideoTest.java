package com.valnerix.lcb.fourfour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.greendao.gen.MP4CollectInfoDao;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.CollectItem;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.modle.VideoForexBean;
import com.valnerix.lcb.fourfour.ui.activity.ContentActivity;
import com.valnerix.lcb.fourfour.ui.activity.MainActivity;
import com.valnerix.lcb.fourfour.ui.adapter.VideoForexAdapter;
import com.valnerix.lcb.fourfour.ui.fragment.BaseVideo;
import com.xmnews.lcb.fourfour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 视频 tab (BaseVideo, VideoAdapter) and VideoForexAdapter against the news server stand-in. */
public class VideoTest extends AppTestSupport {

    /**
     * Inserting this row is the whole sign-in, and it stays for the rest of the test, so tests
     * call it before the loads or clicks that need a user.
     */
    private static void signIn() {
        AppSettings user = new AppSettings("稳健交易者", "男", "", null, "10002", "tk10002c71e", MyApp.getAppToken(), null, "1", "13912345678", null, 0, 0, 0, 0);
        MyApp.getInstance().getDaoSession().getAppSettingsDao().insert(user);
    }

    private ActivityController<MainActivity> main;

    /**
     * Each call builds a new MainActivity and replaces main, so a later pause and resume act on
     * the newest one. The view returned is that of the first BaseVideo among the attached
     * fragments, and the call fails if there is none.
     */
    private View videoTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (f instanceof BaseVideo) return f.getView();
        throw new AssertionError();
    }

    /**
     * Rows are taken by child index, which matches the adapter position only while the list is
     * unscrolled, as these short lists are.
     */
    private static void click(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * A view's selected state is what these assertions read as its collect or like mark being on.
     */
    private static boolean on(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id).isSelected();
    }

    /** Signed in, the tab shows page 1 of category 1 with the user's likes; a row opens ContentActivity. */
    @Test
    public void videoTabShowsPageWithUsersLikes() {
        signIn();
        RecyclerView list = videoTab().findViewById(R.id.recycle);
        waitFor(() -> list.getChildCount() == 4);
        // Each row gives three texts, in order: title, like label and time. The label is 已赞 with
        // the count where this user liked the video, otherwise 赞 with the count.
        assertEquals("[早盘直播：有色金属开盘点评, 已赞 1, 2019-03-15 09:00, 午间解盘：原油还能追吗, 赞 0, 2019-03-15 12:00, 收盘点评：黑色系集体反弹, "
                + "已赞 2, 2019-03-15 15:30, 夜盘前瞻：贵金属怎么走, 赞 0, 2019-03-15 20:30]", texts(list).toString());
        list.getChildAt(2).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("收盘点评：黑色系集体反弹", open.getStringExtra("title"));
        assertEquals("http://video.example/v503.mp4", open.getStringExtra("url"));
    }

    /** A resume shows page 1 once; load-more past the end toasts and turns load-more off; a resume then shows page 1 again; pull down clears and reloads page 1. */
    @Test
    public void videoTabEndOfListAndRefresh() {
        View tab = videoTab(), fresh = tab.findViewById(R.id.freshLayout);
        RecyclerView list = tab.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // A resume must not add a second copy of page 1, so after 1.5 s the count is still 4.
        main.pause().resume();
        waitMillis(1500);
        assertEquals(4, list.getAdapter().getItemCount());
        ShadowToast.reset();
        // The false pull is the load-more pull. Page 2 lies past the four videos, the server
        // answers it with null data, and the app shows this toast.
        drag(fresh, false);
        waitFor(() -> "已经加载全部数据".equals(toast()));
        // With load more now off, this second pull must do nothing, which the single toast counted
        // below checks.
        drag(fresh, false);
        main.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(1, ShadowToast.shownToastCount());
        // Each onChanged records the item count at that moment, so the pull down must notify
        // twice: once cleared (0), then with page 1 reloaded (4).
        List<Integer> counts = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { counts.add(list.getAdapter().getItemCount()); }
        });
        drag(fresh, true);
        waitFor(() -> counts.size() == 2);
        assertEquals(Arrays.asList(0, 4), counts);
    }

    /** VideoForexAdapter binds rows; collect stores or removes the video; like is sent and broadcast; 未登录 without a user. */
    @Test
    public void forexAdapterCollectsAndLikes() {
        // A stored item with href v501 makes the row with that href start out collected.
        MP4CollectInfoDao dao = MyApp.getInstance().getDaoSession().getMP4CollectInfoDao();
        CollectItem stored = new CollectItem();
        stored.setHref("v501");
        dao.insert(stored);
        List<VideoForexBean.DataBean> beans = Arrays.asList(new Gson().fromJson("[{id:'502',title:'午间解盘',times:'12:00',thumb:'',href:'v502'},"
                + "{id:'501',title:'早盘直播',times:'09:00',thumb:'http://x/501.png',href:'v501',is_laud:1}]",
                VideoForexBean.DataBean[].class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new VideoForexAdapter(host, beans));
        host.setContentView(list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("午间解盘", "12:00", "赞", "收藏"), texts(list.getChildAt(0)));
        // With an empty thumb the image falls back to pic_home_title, which is checked through the
        // resource its bitmap was created from.
        RoundedDrawable pic = (RoundedDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.ivf_img)).getDrawable();
        assertEquals(R.drawable.pic_home_title, shadowOf(pic.getSourceBitmap()).getCreatedFromResId());
        assertFalse(on(list, 0, R.id.ivf_collect) || on(list, 0, R.id.ivf_praise));
        assertTrue(on(list, 1, R.id.ivf_collect) && on(list, 1, R.id.ivf_praise));

        // Without a user, both buttons only toast 未登录. That gives two toasts, and the stored item
        // stays the only one.
        click(list, 0, R.id.ivf_collect);
        click(list, 0, R.id.ivf_praise);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("未登录", toast());
        assertEquals(1, dao.count());

        signIn();
        // Signed in, collecting a row that is already collected removes it and clears its mark.
        // Collecting row 0 then stores it with its title.
        click(list, 1, R.id.ivf_collect);
        assertEquals(0, dao.count());
        assertFalse(on(list, 1, R.id.ivf_collect));
        click(list, 0, R.id.ivf_collect);
        assertEquals("午间解盘", dao.loadAll().get(0).getTitle());
        assertTrue(on(list, 0, R.id.ivf_collect));

        click(list, 0, R.id.ivf_praise);
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("isLogin", sent.getAction());
        assertEquals("fresh_data", sent.getStringExtra("to_do"));
        RecyclerView tab = videoTab().findViewById(R.id.recycle);
        waitFor(() -> tab.getChildCount() == 4);
        // A new tab loads page 1 again. Text 4 is the like label of the second row, the 午间解盘 video
        // that showed 赞 0 in the first test, so 已赞 1 shows the server kept the like.
        assertEquals("已赞 1", texts(tab).get(4));
    }
}
