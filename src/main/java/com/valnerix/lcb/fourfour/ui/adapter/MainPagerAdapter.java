/*
 * Gives a ViewPager one page per fragment in a caller-supplied list, returning each fragment by
 * its position. A null list reports zero pages.
 */
package com.valnerix.lcb.fourfour.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    List<Fragment> fragments;


    @Override
    public Fragment getItem(int position) {
        // position stays below getCount, so it is always a valid index into fragments.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
