/*
 * Declares the app's HTTP calls as a Retrofit interface. Every method is a form-encoded POST whose
 * @Field parameters become body fields, and Gson turns the JSON reply into the named bean inside a
 * Call, which sends nothing until the caller executes or enqueues it. All endpoints but two are
 * the same absolute api/ URL, so the service string the caller passes, with the other fields, is
 * what tells those calls apart. getBanner posts to its own absolute path, and retrievePassword's
 * relative path resolves against ApiClient's base URL. ApiClient's interceptor can redirect every
 * one of them to another host.
 */
package com.valnerix.lcb.fourfour.servise.api;

import com.valnerix.lcb.fourfour.servise.modle.BannerBean;
import com.valnerix.lcb.fourfour.servise.modle.BlogsBean;
import com.valnerix.lcb.fourfour.servise.modle.FamousBean;
import com.valnerix.lcb.fourfour.servise.modle.FastBean;
import com.valnerix.lcb.fourfour.servise.modle.FogetBean;
import com.valnerix.lcb.fourfour.servise.modle.HomeBean;
import com.valnerix.lcb.fourfour.servise.modle.HoursBean;
import com.valnerix.lcb.fourfour.servise.modle.IntegratedBean;
import com.valnerix.lcb.fourfour.servise.modle.LoginBean;
import com.valnerix.lcb.fourfour.servise.modle.MarketBean;
import com.valnerix.lcb.fourfour.servise.modle.ReplyBean;
import com.valnerix.lcb.fourfour.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.fourfour.servise.modle.SquareBean;
import com.valnerix.lcb.fourfour.servise.modle.VideoBean;
import com.valnerix.lcb.fourfour.servise.modle.VideoForexMP4Bean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit 请求接口
 * 返回结果为对应实体类的请求对象
 */
public interface ApiService {


    // 广告
    @FormUrlEncoded
    @POST("http://server.example/index.php/Home/interface11/cngold_img")
    Call<BannerBean> getBanner(@Field("channel") String channel);

    // 快讯
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<FastBean> getFastNews(@Field("service") String service, @Field("page") int page);

    // 专栏
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<BlogsBean> getBlogs(@Field("service") String service, @Field("channel") int channel, @Field("page") int page);

    // 直播
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<VideoBean> getVideos(@Field("service") String service, @Field("channel") int channel,
                              @Field("page") int page, @Field("perpage") int perpage);

    /**
     * Sends the fields of getVideos plus token, userid and type to the same URL and decodes into
     * the same VideoBean, so both calls share one response shape. Field names are sent exactly as
     * written, and a null String argument is left out of the form body by Retrofit rather than
     * sent as an empty value.
     */
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<VideoBean> getVideosForUser(@Field("service") String service, @Field("channel") int channel,
                                     @Field("page") int page, @Field("perpage") int perpage,
                                     @Field("token") String token, @Field("userid") String userid,@Field("type") String type);

    // 广场
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<SquareBean> getSquare(@Field("service") String service
            , @Field("page") int page, @Field("perpage") int perpage, @Field("type") String type);

    /**
     * Like getSquare, with token and userid added after type, so the Java order is service, page,
     * perpage, type, token, userid. The last three are all Strings, so swapping two arguments
     * still compiles and quietly sends each value under the other field's name. Keep call sites in
     * this order. Both variants decode into SquareBean.
     */
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<SquareBean> getSquareForUser(@Field("service") String service
            , @Field("page") int page, @Field("perpage") int perpage, @Field("type") String type,
                                      @Field("token") String token, @Field("userid") String userid);

    // 找回密码
    @FormUrlEncoded
    @POST("/index.php/home/user/retrieve")
    Call<FogetBean> retrievePassword(@Field("phone") String phone,
                              @Field("code") long code,
                              @Field("password") String password,
                              @Field("type") String type);

    //用户登录
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<LoginBean> login(@Field("service") String service,
                          @Field("phone") String phone,
                          @Field("pwd") String pwd,
                          @Field("type") String type);

    //验证码登录
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<LoginBean> loginWithCode(@Field("service") String service,
                                  @Field("phone") String phone,
                                  @Field("pwd") String pwd,
                                  @Field("type") String type,
                                  @Field("code") String code);

    // 请求行情
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<MarketBean> getMarket(@Field("service") String service,
                               @Field("channel") String channel);


    // 获取首页数据
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<HomeBean> getHome(@Field("service") String service,
                               @Field("channel") String channel,
                               @Field("page") int page);

    // 获取回复
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<ReplyBean> getReplies(@Field("service") String service,
                               @Field("commentid") String commentid,
                               @Field("page") int page,
                               @Field("perpage") int perpage,
                               @Field("type") String type,
                               @Field("token") String token,
                               @Field("userid") String userid);

    //获得Mp4视频地址
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<VideoForexMP4Bean> getVideoForex(@Field("service") String service,
                                          @Field("channel") String channel,
                                          @Field("page") int page,
                                          @Field("url") String url,
                                          @Field("token") String token,
                                          @Field("userid") String userid,
                                          @Field("type") String type);


    // 发布评论
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<RequestSuccessfulBean> postComment(@Field("service") String service,
                                            @Field("userid") String userid,
                                            @Field("token") String token,
                                            @Field("type") String type,
                                            @Field("commentid") String commentid,
                                            @Field("content") String content);

    // 发布文章
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<RequestSuccessfulBean> publishArticle(@Field("service") String service,
                                            @Field("token") String token,
                                            @Field("userid") String userid,
                                            @Field("type") String type,
                                            @Field("title") String title,
                                            @Field("url") String url,
                                            @Field("time") String time,
                                            @Field("other2") String other2,
                                            @Field("other") String other,
                                            @Field("other3") String other3,
                                            @Field("commentId") String commentId);

    // 小时指标
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<HoursBean> getHours(@Field("service") String service,
                             @Field("channel") int channel);

    // 名家
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<FamousBean> getFamous(@Field("service") String service,
                               @Field("channel") int channel,
                               @Field("page") int page);

    // 综合信息
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<IntegratedBean> getIntegrated(@Field("service") String service,
                                       @Field("channel") String channel,
                                       @Field("page") int page);

    // 删除评论
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<RequestSuccessfulBean> deleteComment(@Field("service") String service,
                                      @Field("token") String token,
                                      @Field("userid") String userid,
                                      @Field("type") String type,
                                      @Field("commentId") String commentId);

    // 点赞
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<RequestSuccessfulBean> likeComment(@Field("service") String service,
                                    @Field("token") String token,
                                    @Field("type") String type,
                                    @Field("userid") String userid,
                                    @Field("commentid") String commentid);

    // 取消点赞
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<RequestSuccessfulBean> cancelLike(@Field("service") String service,
                                    @Field("token") String token,
                                    @Field("type") String type,
                                    @Field("userid") String userid,
                                    @Field("commentId") String commentId);
    // 收藏
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<RequestSuccessfulBean> collectItem(@Field("service") String service,
                                            @Field("userid") String userid,
                                            @Field("token") String token,
                                            @Field("type") String type,
                                            @Field("id") String id);

    /**
     * Posts service, userid, token, type and content. Like the other write calls (postComment,
     * publishArticle, deleteComment, likeComment, cancelLike, collectItem), it expects a
     * RequestSuccessfulBean reply. These calls do not share one argument order. Here and in
     * postComment and collectItem, userid comes before token. likeComment and cancelLike take
     * token, type, userid, while publishArticle and deleteComment take token, userid, type. The
     * comment id key is commentid in postComment, likeComment and getReplies but commentId in
     * publishArticle, deleteComment and cancelLike. Keys are sent case for case, so keep the
     * spelling of the method being changed.
     */
    @FormUrlEncoded
    @POST("http://server.example/api/")
    Call<RequestSuccessfulBean> editContent(@Field("service") String service,
                                    @Field("userid") String userid,
                                    @Field("token") String token,
                                    @Field("type") String type,
                                    @Field("content") String content);

}
