/*
 * Turns each screen's request into a Retrofit call on the shared ApiService and hands the outcome
 * to a single ResultCallback. Each public method picks a service name and channel constant, builds
 * the call, and passes it to run. run enqueues the call asynchronously and sends either the parsed
 * body or an error text to the callback. One loader is tied to one callback type T, and that type
 * must match the body type of the call the caller triggers.
 */
package com.valnerix.lcb.fourfour.servise.loader;

import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.api.ApiClient;
import com.valnerix.lcb.fourfour.servise.api.ApiService;
import com.valnerix.lcb.fourfour.servise.callback.ResultCallback;
import com.valnerix.lcb.fourfour.util.AppHelper;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 发起网络请求，把结果交给 ResultCallback；所有服务名都在这里
 */
public class DataLoader<T> {

    /**
     * Service names sent as the first argument of most calls. They select the server-side handler,
     * so they must match the server exactly.
     */
    public static final String HOME = "App.Mixed_Cnfol.Article";
    public static final String BLOGS = "App.Mixed_Cnfol.Bk";
    public static final String FAMOUS = "App.Mixed_Cnfol.Mingjia";
    public static final String FAST = "App.Mixed_Cnfol.Kuaixun";
    public static final String HOURS = "App.Mixed_Jrj.Hours";
    public static final String INTEGRATED = "App.Mixed_Jrj.Zonghe";
    public static final String MARKET = "App.Market_Quote.List";
    public static final String VIDEOS = "App.Video_Live.List";
    public static final String SQUARE = "App.Forum_Square.List";
    public static final String SQUARE_MINE = "App.Forum_Square.Mine";
    public static final String LIKE = "App.Forum_Square.Laud";
    public static final String DELETE = "App.Forum_Square.Delete";
    public static final String REPLIES = "App.Forum_Reply.List";
    public static final String REPLY = "App.Forum_Reply.Post";
    /**
     * Fixed channel values for the requests that do not take a channel from the caller.
     */
    public static final String BANNER_CHANNEL = "qihuo";
    public static final int BLOGS_CHANNEL = 14;
    public static final int FAMOUS_CHANNEL = 7;
    public static final int HOURS_CHANNEL = 1;
    public static final String INTEGRATED_CHANNEL = "qh";
    /**
     * Page size sent with the video and square requests.
     */
    public static final int PER_PAGE = 10;

    private final ResultCallback<T> callback;
    /**
     * Fetched when the loader is constructed, so ApiClient must be usable by then.
     */
    private final ApiService api = ApiClient.getInstance().getService();

    public DataLoader(ResultCallback<T> callback) {
        this.callback = callback;
    }

    public void load() {
        run(api.getBanner(BANNER_CHANNEL));
    }

    public void load(String channel, int page) {
        run(api.getHome(HOME, channel, page));
    }

    /**
     * A null settings requests the public video list. Otherwise the user's token, id and type are
     * added to the request.
     */
    public void load(int page, int category, AppSettings settings) {
        if (settings == null) run(api.getVideos(VIDEOS, category, page, PER_PAGE));
        else run(api.getVideosForUser(VIDEOS, category, page, PER_PAGE,
                settings.getToken(), settings.getUserId(), settings.getType()));
    }

    /**
     * Same request as praisePost; it exists only as another overload.
     */
    public void load(AppSettings user, String id) {
        praisePost(user, id);
    }

    public void loadMarket(String channel) {
        run(api.getMarket(MARKET, channel));
    }

    public void loadHours() {
        run(api.getHours(HOURS, HOURS_CHANNEL));
    }

    public void loadIntegrated(int page) {
        run(api.getIntegrated(INTEGRATED, INTEGRATED_CHANNEL, page));
    }

    public void loadBlogs(int page) {
        run(api.getBlogs(BLOGS, BLOGS_CHANNEL, page));
    }

    public void loadFast(int page) {
        run(api.getFastNews(FAST, page));
    }

    public void loadFamous(int page) {
        run(api.getFamous(FAMOUS, FAMOUS_CHANNEL, page));
    }

    /**
     * 广场帖子；mine 为 true 时只取该用户自己的帖子
     */
    public void loadForum(int page, String userId, boolean mine) {
        String service = mine ? SQUARE_MINE : SQUARE;
        // The personal variant needs both a current user and a non-empty userId. userId is only
        // tested here; the ids actually sent come from the current user. Otherwise the app token
        // goes in their place.
        AppSettings user = AppHelper.getCurrentUser();
        if (user != null && AppHelper.isNotEmpty(userId))
            run(api.getSquareForUser(service, page, PER_PAGE, user.getType(), user.getToken(), user.getUserId()));
        else run(api.getSquare(service, page, PER_PAGE, MyApp.getAppToken()));
    }

    public void deletePost(AppSettings user, String id) {
        // Argument order differs between requests: this call sends token, userId, type, while
        // likeComment sends token, type, userId.
        run(api.deleteComment(DELETE, user.getToken(), user.getUserId(), user.getType(), id));
    }

    public void praisePost(AppSettings user, String id) {
        run(api.likeComment(LIKE, user.getToken(), user.getType(), user.getUserId(), id));
    }

    /**
     * The cast is unchecked. If T does not match the body type of the passed call, the failure
     * shows up only when the callback uses the body.
     */
    @SuppressWarnings("unchecked")
    private void run(Call<?> call) {
        ((Call<T>) call).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a null body for non-2xx responses, so a 500 reaches the callback
                // as "服务器错误: 500".
                T body = response.body();
                if (body != null) callback.onSuccess(body);
                else callback.onError("服务器错误: " + response.code());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Timeouts get their own fixed message. Any other failure has its exception
                // message appended, which may read "null".
                callback.onError(t instanceof SocketTimeoutException ? "网络超时(timeout)" : "网络异常: " + t.getMessage());
            }
        });
    }
}
