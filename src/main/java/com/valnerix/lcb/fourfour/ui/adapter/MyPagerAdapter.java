/*
 * Adds tab titles to MainPagerAdapter's pages, so a TabLayout linked to the pager can label its
 * tabs.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * MainPagerAdapter with a title for each page, for a TabLayout.
 */
public class MyPagerAdapter extends MainPagerAdapter {

    private String[] titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles match pages by index; an array shorter than the page list throws here.
        return titles[position];
    }
}
