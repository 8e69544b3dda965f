/*
 * Builds the main screen: four fragment pages in a ViewPager, labelled by a TabLayout, plus a
 * button that opens LRActivity for login. The page list and the title array are matched by
 * position, so their orders must stay aligned.
 */
package com.valnerix.lcb.fourfour.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valnerix.lcb.fourfour.ui.adapter.MyPagerAdapter;
import com.valnerix.lcb.fourfour.ui.fragment.BaseVideo;
import com.valnerix.lcb.fourfour.ui.fragment.HomeFragment;
import com.valnerix.lcb.fourfour.ui.fragment.HqFragment;
import com.valnerix.lcb.fourfour.ui.fragment.InfoFragment;
import com.xmnews.lcb.fourfour.R;

import java.util.Arrays;
import java.util.List;

/**
 * Launcher: the four tabs 首页, 视频, 行情, 资讯 and the login entry.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The video category the 视频 tab shows.
     */
    private static final int VIDEO_CATEGORY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Order here sets tab order; the second page is the video list for VIDEO_CATEGORY.
        List<Fragment> pages = Arrays.<Fragment>asList(new HomeFragment(), new BaseVideo(VIDEO_CATEGORY),
                new HqFragment(), new InfoFragment());
        ViewPager pager = findViewById(R.id.main_pager);
        // Keeping as many off-screen pages as there are pages (4) keeps every page alive once
        // created, so switching tabs does not rebuild a fragment.
        pager.setOffscreenPageLimit(pages.size());
        // MyPagerAdapter.getPageTitle reads titles by index, so this array needs at least as many
        // entries as pages.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), pages, new String[]{"首页", "视频", "行情", "资讯"}));
        ((TabLayout) findViewById(R.id.main_tab)).setupWithViewPager(pager);
        findViewById(R.id.main_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LRActivity.class));
            }
        });
    }
}
