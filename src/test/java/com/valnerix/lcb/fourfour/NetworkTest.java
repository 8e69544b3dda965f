/*
 * Checks that DataLoader's fast-news page load and post like reach the server and deliver its
 * answers. Each call gets a fresh loader whose callback appends to the shared answers list. The
 * test waits for the list to grow before making the next call, so answers are indexed in call
 * order.
 */
package com.valnerix.lcb.fourfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.servise.loader.DataLoader;
import com.valnerix.lcb.fourfour.servise.modle.FastBean;
import com.valnerix.lcb.fourfour.servise.modle.RequestSuccessfulBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** DataLoader with the news.server setting pointed at the server stand-in. */
public class NetworkTest extends AppTestSupport {

    private final List<Object> answers = new ArrayList<>();

    private DataLoader<Object> loader() {
        return new DataLoader<>(new ResultCallback<Object>() {
            public void onSuccess(Object data) { answers.add(data); }
            public void onError(String message) { fail(message); }
        });
    }

    /** A list page and a like (toggled twice) reach their callbacks with the server's answers. */
    @Test
    public void dataLoaderCallsReachTheServer() {
        loader().loadFast(1);
        waitFor(() -> answers.size() == 1);
        assertEquals(10, ((FastBean) answers.get(0)).getData().size());
        AppSettings user = new AppSettings("期海老张", "男", "", null, "10001", "tk10001a8f3", MyApp.getAppToken(), null, "1", "13800138000", null, 0, 0, 0, 0);
        loader().praisePost(user, "306");
        waitFor(() -> answers.size() == 2);
        loader().praisePost(user, "306");
        waitFor(() -> answers.size() == 3);
        // The server's like toggle answers 0 when it adds the user's like and 1 when it removes
        // it, so two likes on post 306 give 0 and then 1.
        assertEquals(0, ((RequestSuccessfulBean) answers.get(1)).getData());
        assertEquals(1, ((RequestSuccessfulBean) answers.get(2)).getData());
    }
}
