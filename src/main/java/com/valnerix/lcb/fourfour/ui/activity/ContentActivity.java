/*
 * Shows one page in a WebView under the title passed in the intent. Every open inserts a history
 * row. A toggle button adds the page to or removes it from the collected articles. All values come
 * from intent extras read once in onCreate. The collected state is looked up again by url on each
 * tap, so it always reflects what is in the database.
 */
package com.valnerix.lcb.fourfour.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.greendao.gen.CollectedArticleDao;
import com.valnerix.lcb.fourfour.app.CollectedArticle;
import com.valnerix.lcb.fourfour.app.HistoryItem;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.xmnews.lcb.fourfour.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the "url" page under its "title", records it in the history and collects it on demand.
 */
public class ContentActivity extends AppCompatActivity {

    private CollectedArticleDao collectDao;
    private TextView collect;
    /**
     * Intent values are kept as fields because the click listener builds the CollectedArticle from
     * them later.
     */
    private String title, url, type, pic, id, from, time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        type = intent.getStringExtra("type");
        pic = intent.getStringExtra("pic");
        from = intent.getStringExtra("from");
        // HomeFragment's banner sends a long id, the lists send text.
        id = String.valueOf(intent.getExtras().get("id"));
        // Taken once per open, so the history row and any collection made on this screen share the
        // same time text.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        ((TextView) findViewById(R.id.content_title)).setText(title);
        WebView web = findViewById(R.id.content_web);
        // Without its own WebViewClient, the WebView would hand link clicks to an outside browser.
        // With it, they load in place.
        web.setWebViewClient(new WebViewClient());
        // A missing url leaves the page blank, but the history row below is still written.
        if (url != null) web.loadUrl(url);

        // Inserted on every onCreate, including recreation after a rotation, so one page can leave
        // several history rows.
        MyApp.getInstance().getDaoSession().getHistoryItemDao().insert(new HistoryItem(title, time, pic, type, url,
                intent.getStringExtra("catId"), intent.getStringExtra("service")));

        collectDao = MyApp.getInstance().getDaoSession().getCollectedArticleDao();
        collect = findViewById(R.id.content_collect);
        // The button is set from the database before any tap, so reopening a collected page shows
        // it as collected.
        showCollected(findCollected() != null);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the row again rather than caching it, so a change made elsewhere
                // meanwhile is respected.
                CollectedArticle stored = findCollected();
                if (stored != null) collectDao.delete(stored);
                else collectDao.insert(new CollectedArticle(id, title, url, pic, type, from, time));
                // The new state is the opposite of what was found: a deleted row shows not
                // collected, and a new insert shows collected.
                showCollected(stored == null);
            }
        });
        findViewById(R.id.content_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets both the selected state and the text, so the look and the label always change together.
     */
    private void showCollected(boolean collected) {
        collect.setSelected(collected);
        collect.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * Loads every collected row and scans them linearly, matching by url alone, not by articleId.
     * A null url never matches.
     */
    private CollectedArticle findCollected() {
        for (CollectedArticle article : collectDao.loadAll()) {
            if (article.getUrl() != null && article.getUrl().equals(url)) return article;
        }
        return null;
    }
}
