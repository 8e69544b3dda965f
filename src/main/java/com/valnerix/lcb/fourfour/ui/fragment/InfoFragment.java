/*
 * Offers a menu of content sections. ButterKnife routes clicks on seven views to onViewClicked,
 * which maps each view id to a title and an integer index and starts SeeMoreActivity with both as
 * extras. The Unbinder from onCreateView is kept so that onDestroyView can release the click
 * listeners.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnerix.lcb.fourfour.ui.activity.SeeMoreActivity;
import com.xmnews.lcb.fourfour.R;

public class InfoFragment extends Fragment {

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding removes the click listeners set by InfoFragment_ViewBinding; a second unbind
        // would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.fi_forum, R.id.fi_famous, R.id.fi_ranking_list, R.id.fi_blogs, R.id.fi_market, R.id.fi_fast, R.id.fi_integrated})
    public void onViewClicked(View view) {
        // Indices run from 7 to 13, and HqFragment uses the same numbers for its currentIndex
        // branches, none of which handles 12.
        switch (view.getId()) {
            case R.id.fi_forum: {
                openSeeMore("热门讨论区", 7);
                break;
            }
            case R.id.fi_famous: {
                openSeeMore("名家专栏", 11);
                break;
            }
            case R.id.fi_ranking_list: {
                openSeeMore("点击排行", 12);
                break;
            }
            case R.id.fi_blogs: {
                openSeeMore("博客", 8);
                break;
            }
            case R.id.fi_market: {
                openSeeMore("行情", 9);
                break;
            }
            case R.id.fi_fast: {
                openSeeMore("实时快讯", 10);
                break;
            }
            case R.id.fi_integrated: {
                openSeeMore("综合资讯", 13);
                break;
            }
        }
    }

    /**
     * The title and index travel as extras under the keys "title" and "index", which the receiving
     * activity must use to read them.
     */
    private void openSeeMore(String title, int position) {
        startActivity(new Intent(getActivity(), SeeMoreActivity.class)
                .putExtra("title", title)
                .putExtra("index", position));
    }
}
