/*
 * Builds the home screen: a banner carousel filled from a remote request and a tab strip over a
 * pager of seven BaseHome pages, one per channel id. onViewCreated first starts the banner request
 * through initData, then creates the pages and links the pager to the tabs. bannerCallback fills
 * three parallel lists of titles, links and image urls from the items that have an image.
 * initBanner hands these lists to the banner and opens ContentActivity when a slide is tapped.
 * context is set in onCreateView and cleared in onDestroyView, and both callbacks return early
 * when it is null.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.modle.BannerBean;
import com.valnerix.lcb.fourfour.ui.activity.ContentActivity;
import com.valnerix.lcb.fourfour.ui.adapter.MyPagerAdapter;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.valnerix.lcb.fourfour.util.BannerImageLoader;
import com.xmnews.lcb.fourfour.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.h_banner)
    Banner hBanner;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fh_tab)
    TabLayout fhTab;
    @BindView(R.id.fh_pager)
    ViewPager fhPager;

    private Context context;
    private DataLoader bannerLoader;
    /**
     * titles, links and imageUrls are parallel lists: index i in each describes the same slide,
     * and OnBannerClick relies on that.
     */
    private List<String> titles;
    private List<String> links;
    private List<String> imageUrls;
    /**
     * Prefix placed before each item's url to form the article link that a click opens.
     */
    private String articleUrlPrefix = "http://news.example/index.php/Home/interface4/cngold_acticle?url=";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();

        // The channel ids here and the titles in tabTitles pair up by index, so both must keep the same
        // order and length (7 entries).
        List<Fragment> list = new LinkedList<>();
        list.add(new BaseHome("6666"));
        list.add(new BaseHome("1615"));
        list.add(new BaseHome("1921"));
        list.add(new BaseHome("4389"));
        list.add(new BaseHome("4108"));
        list.add(new BaseHome("4131"));
        list.add(new BaseHome("1902"));

        String[] tabTitles = {"热点推荐", "名家论市", "机构论市", "精品原创", "期市动态", "金融期货","期货课堂"};

        //实例化适配器，传入FragmentManager管理者、装有Fragment的集合和标题数组。
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), list, tabTitles);

        //给ViewPager设置适配器
        fhPager.setAdapter(adapter);
        //将ViewPager和TabLayout进行绑定
        fhTab.setupWithViewPager(fhPager);

        fhTab.setSelectedTabIndicator(getActivity().getResources().getDrawable(R.drawable.bg_submit));
        //设置默认的页面
        fhPager.setCurrentItem(0);

    }

    /**
     * The lists are created before the request starts, so the callback always has lists to append
     * to. Each call starts them empty.
     */
    private void initData() {
        titles = new LinkedList<>();
        links = new LinkedList<>();
        imageUrls = new LinkedList<>();
        bannerLoader = new DataLoader<>(bannerCallback);
        bannerLoader.load();
    }

    private void initBanner() {
        //banner设置
        hBanner.setBannerAnimation(Transformer.Default);
        hBanner.setBannerStyle(5);
        //标题集合
        hBanner.setBannerTitles(titles);
        //设置轮播时间
        hBanner.setDelayTime(3000);
        //设置是否自动轮播
        hBanner.isAutoPlay(true);
        //对齐方式
        hBanner.setIndicatorGravity(Gravity.CENTER);
        //banner点击监听
        hBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The slide position indexes the parallel lists. id carries the current time in
                // milliseconds, and from and pic carry the literal text "null".
                startActivity(new Intent(context, ContentActivity.class)
                        .putExtra("from", "null").putExtra("type", "article")
                        .putExtra("title", titles.get(position)).putExtra("id", System.currentTimeMillis())
                        .putExtra("pic", "null").putExtra("url", links.get(position)));
            }
        });

        //自定义图片加载器
        hBanner.setImageLoader(new BannerImageLoader());
        //要显示的图片url
        hBanner.setImages(imageUrls);
        //加载banner
        hBanner.start();


    }

    private ResultCallback<BannerBean> bannerCallback = new ResultCallback<BannerBean>() {
        @Override
        public void onSuccess(BannerBean bean) {
            if (context == null) return;

            if (bean.getCode() == 200) {
                List<BannerBean.DataBean> data = bean.getData();
                if (data != null) {

                    // Items with a null or empty image are left out of all three lists together,
                    // which keeps the indices aligned. Example: for items A (no image), B and C,
                    // the lists hold B at 0 and C at 1.
                    for (int i = 0; i < data.size(); i++) {
                        BannerBean.DataBean bean1 = data.get(i);
                        String img = bean1.getImg();
                        //错误的数据，过滤掉
                        if (img == null || img.isEmpty()) {
                            continue;
                        }
                        titles.add(bean1.getTitle());
                        links.add(articleUrlPrefix + bean1.getUrl());
                        imageUrls.add(bean1.getImg());
                        // Runs after each kept item, so the banner is configured and started again
                        // once per item with the lists as they stand then.
                        initBanner();

                    }
                } else {
                    // A null list and a non-200 code both show the same fixed message.
                    AppHelper.showToast(context, "后台维修中...");
                }
            } else {
                AppHelper.showToast(context, "后台维修中...");
            }
            // The progress bar ends on every success path, whether slides were added or not.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(String s) {
            if (context == null) return;

            // Only timeouts offer tap-to-retry, which repeats the banner request. Every error
            // message is also shown as a toast, and the progress bar ends either way.
            progressBar.setVisibility(View.GONE);
            if (s.contains("timeout")) {
                timeOut.setVisibility(View.VISIBLE);
                timeOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressBar.setVisibility(View.VISIBLE);
                        timeOut.setVisibility(View.GONE);
                        bannerLoader.load();

                    }
                });
            }
            AppHelper.showToast(context, s);

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so that late banner results return early instead of touching unbound views.
        context = null;
    }
}
