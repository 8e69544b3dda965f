// Stand-in for the youth Banner library (com.youth.banner), written for this app, with only the members the app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Image carousel: one image at a time with its title and an "n/N" counter, moving on by itself. */
public class Banner extends FrameLayout {

    private Transformer transition = Transformer.Default;
    /** Indicator style number: 0 hides the "n/N" counter, any other value shows it. */
    private int indicatorStyle = 1;
    private List<String> titles = Collections.emptyList();
    private List<?> images = Collections.emptyList();
    private int delay = 2000, gravity = Gravity.START | Gravity.CENTER_VERTICAL, current;
    private boolean autoPlay = true;
    private OnBannerListener listener;
    private ImageLoader loader;
    private final List<ImageView> views = new ArrayList<>();
    private TextView title, counter;
    private final Runnable tick = () -> {
        show((current + 1) % views.size());
        schedule();
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && !views.isEmpty()) listener.OnBannerClick(current);
        });
    }

    /**
     * The transition is stored but never used in this stub, whereas the library sets it as its
     * ViewPager's page transformer.
     */
    public void setBannerAnimation(Transformer transformer) {
        transition = transformer;
    }

    /**
     * In this stub every non-zero style shows the same "n/N" counter, and titles show under any
     * style. The library instead draws circle dots for style 1 and shows numbers or titles only
     * for its number and title styles.
     */
    public void setBannerStyle(int style) {
        indicatorStyle = style;
    }

    public void setBannerTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setDelayTime(int delayMs) {
        delay = delayMs;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** This stand-in has no separate indicator row: the gravity aligns the title beside the counter. */
    public void setIndicatorGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void setImageLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /** (Re)builds the pages from the current images and titles and starts from the first. */
    public void start() {
        removeCallbacks(tick);
        removeAllViews();
        views.clear();
        for (Object path : images) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(iv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (loader != null) loader.displayImage(getContext(), path, iv);
            views.add(iv);
        }
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(0x66000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad * 2, pad, pad * 2, pad);
        title = new TextView(getContext());
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        title.setGravity(gravity);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        counter = new TextView(getContext());
        counter.setTextColor(Color.WHITE);
        counter.setVisibility(indicatorStyle == 0 ? GONE : VISIBLE);
        bar.addView(counter);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.setVisibility(views.isEmpty() ? GONE : VISIBLE);
        if (!views.isEmpty()) show(0);
        schedule();
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < views.size(); i++) views.get(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
        title.setText(position < titles.size() ? titles.get(position) : "");
        counter.setText((position + 1) + "/" + views.size());
    }

    private void schedule() {
        removeCallbacks(tick);
        if (autoPlay && views.size() > 1) postDelayed(tick, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
