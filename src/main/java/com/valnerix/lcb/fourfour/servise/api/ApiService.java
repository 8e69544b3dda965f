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

import d.b_2;
import d.c.c_2;
import d.c.e_2;
import d.c.o;

/**
 * Retrofit 请求接口
 * 返回结果为对应实体类的请求对象
 */
public interface ApiService {


    // 广告
    @e_2
    @o(a = "http://server.example/index.php/Home/interface11/cngold_img")
    b_2<BannerBean> getBanner(@c_2(a = "channel") String channel);

    // 快讯
    @e_2
    @o(a = "http://server.example/api/")
    b_2<FastBean> getFastNews(@c_2(a = "service") String service, @c_2(a = "page") int page);

    // 专栏
    @e_2
    @o(a = "http://server.example/api/")
    b_2<BlogsBean> getBlogs(@c_2(a = "service") String service, @c_2(a = "channel") int channel, @c_2(a = "page") int page);

    // 直播
    @e_2
    @o(a = "http://server.example/api/")
    b_2<VideoBean> getVideos(@c_2(a = "service") String service, @c_2(a = "channel") int channel,
                              @c_2(a = "page") int page, @c_2(a = "perpage") int perpage);

    @e_2
    @o(a = "http://server.example/api/")
    b_2<VideoBean> getVideosForUser(@c_2(a = "service") String service, @c_2(a = "channel") int channel,
                                     @c_2(a = "page") int page, @c_2(a = "perpage") int perpage,
                                     @c_2(a = "token") String token, @c_2(a = "userid") String userid,@c_2(a = "type") String type);

    // 广场
    @e_2
    @o(a = "http://server.example/api/")
    b_2<SquareBean> getSquare(@c_2(a = "service") String service
            , @c_2(a = "page") int page, @c_2(a = "perpage") int perpage, @c_2(a = "type") String type);

    @e_2
    @o(a = "http://server.example/api/")
    b_2<SquareBean> getSquareForUser(@c_2(a = "service") String service
            , @c_2(a = "page") int page, @c_2(a = "perpage") int perpage, @c_2(a = "type") String type,
                                      @c_2(a = "token") String token, @c_2(a = "userid") String userid);

    // 找回密码
    @e_2
    @o(a = "/index.php/home/user/retrieve")
    b_2<FogetBean> retrievePassword(@c_2(a = "phone") String phone,
                              @c_2(a = "code") long code,
                              @c_2(a = "password") String password,
                              @c_2(a = "type") String type);

    //用户登录
    @e_2
    @o(a = "http://server.example/api/")
    b_2<LoginBean> login(@c_2(a = "service") String service,
                          @c_2(a = "phone") String phone,
                          @c_2(a = "pwd") String pwd,
                          @c_2(a = "type") String type);

    //验证码登录
    @e_2
    @o(a = "http://server.example/api/")
    b_2<LoginBean> loginWithCode(@c_2(a = "service") String service,
                                  @c_2(a = "phone") String phone,
                                  @c_2(a = "pwd") String pwd,
                                  @c_2(a = "type") String type,
                                  @c_2(a = "code") String code);

    // 请求行情
    @e_2
    @o(a = "http://server.example/api/")
    b_2<MarketBean> getMarket(@c_2(a = "service") String service,
                               @c_2(a = "channel") String channel);


    // 获取首页数据
    @e_2
    @o(a = "http://server.example/api/")
    b_2<HomeBean> getHome(@c_2(a = "service") String service,
                               @c_2(a = "channel") String channel,
                               @c_2(a = "page") int page);

    // 获取回复
    @e_2
    @o(a = "http://server.example/api/")
    b_2<ReplyBean> getReplies(@c_2(a = "service") String service,
                               @c_2(a = "commentid") String commentid,
                               @c_2(a = "page") int page,
                               @c_2(a = "perpage") int perpage,
                               @c_2(a = "type") String type,
                               @c_2(a = "token") String token,
                               @c_2(a = "userid") String userid);

    //获得Mp4视频地址
    @e_2
    @o(a = "http://server.example/api/")
    b_2<VideoForexMP4Bean> getVideoForex(@c_2(a = "service") String service,
                                          @c_2(a = "channel") String channel,
                                          @c_2(a = "page") int page,
                                          @c_2(a = "url") String url,
                                          @c_2(a = "token") String token,
                                          @c_2(a = "userid") String userid,
                                          @c_2(a = "type") String type);


    // 发布评论
    @e_2
    @o(a = "http://server.example/api/")
    b_2<RequestSuccessfulBean> postComment(@c_2(a = "service") String service,
                                            @c_2(a = "userid") String userid,
                                            @c_2(a = "token") String token,
                                            @c_2(a = "type") String type,
                                            @c_2(a = "commentid") String commentid,
                                            @c_2(a = "content") String content);

    // 发布文章
    @e_2
    @o(a = "http://server.example/api/")
    b_2<RequestSuccessfulBean> publishArticle(@c_2(a = "service") String service,
                                            @c_2(a = "token") String token,
                                            @c_2(a = "userid") String userid,
                                            @c_2(a = "type") String type,
                                            @c_2(a = "title") String title,
                                            @c_2(a = "url") String url,
                                            @c_2(a = "time") String time,
                                            @c_2(a = "other2") String other2,
                                            @c_2(a = "other") String other,
                                            @c_2(a = "other3") String other3,
                                            @c_2(a = "commentId") String commentId);

    // 小时指标
    @e_2
    @o(a = "http://server.example/api/")
    b_2<HoursBean> getHours(@c_2(a = "service") String service,
                             @c_2(a = "channel") int channel);

    // 名家
    @e_2
    @o(a = "http://server.example/api/")
    b_2<FamousBean> getFamous(@c_2(a = "service") String service,
                               @c_2(a = "channel") int channel,
                               @c_2(a = "page") int page);

    // 综合信息
    @e_2
    @o(a = "http://server.example/api/")
    b_2<IntegratedBean> getIntegrated(@c_2(a = "service") String service,
                                       @c_2(a = "channel") String channel,
                                       @c_2(a = "page") int page);

    // 删除评论
    @e_2
    @o(a = "http://server.example/api/")
    b_2<RequestSuccessfulBean> deleteComment(@c_2(a = "service") String service,
                                      @c_2(a = "token") String token,
                                      @c_2(a = "userid") String userid,
                                      @c_2(a = "type") String type,
                                      @c_2(a = "commentId") String commentId);

    // 点赞
    @e_2
    @o(a = "http://server.example/api/")
    b_2<RequestSuccessfulBean> likeComment(@c_2(a = "service") String service,
                                    @c_2(a = "token") String token,
                                    @c_2(a = "type") String type,
                                    @c_2(a = "userid") String userid,
                                    @c_2(a = "commentid") String commentid);

    // 取消点赞
    @e_2
    @o(a = "http://server.example/api/")
    b_2<RequestSuccessfulBean> cancelLike(@c_2(a = "service") String service,
                                    @c_2(a = "token") String token,
                                    @c_2(a = "type") String type,
                                    @c_2(a = "userid") String userid,
                                    @c_2(a = "commentId") String commentId);
    // 收藏
    @e_2
    @o(a = "http://server.example/api/")
    b_2<RequestSuccessfulBean> collectItem(@c_2(a = "service") String service,
                                            @c_2(a = "userid") String userid,
                                            @c_2(a = "token") String token,
                                            @c_2(a = "type") String type,
                                            @c_2(a = "id") String id);

    @e_2
    @o(a = "http://server.example/api/")
    b_2<RequestSuccessfulBean> editContent(@c_2(a = "service") String service,
                                    @c_2(a = "userid") String userid,
                                    @c_2(a = "token") String token,
                                    @c_2(a = "type") String type,
                                    @c_2(a = "content") String content);

}
