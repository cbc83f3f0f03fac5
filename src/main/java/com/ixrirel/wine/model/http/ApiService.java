/*
 * Retrofit declaration of the app's HTTP endpoints. Each method returns an RxJava 1 Observable
 * that the Retrofit instance built in RetrofitHelper (Gson converter, RxJava call adapter) turns
 * into a request. Map or Pager arguments marked @Body are serialized by Gson into a JSON body, and
 * @QueryMap entries become URL query parameters. The three WeChat OAuth calls carry the header
 * urlname:weixin_api_sns. BaseUrlInterceptor strips that header and swaps in the scheme, host and
 * port of AppConstants.WX_API_URL, so those paths go to WeChat instead of BASE_URL. Their replies
 * decode straight into bean classes, while the other calls decode into CommonResponse or
 * CommonHttpRsp.
 */
package com.ixrirel.wine.model.http;

import com.ixrirel.wine.model.bean.Banner;
import com.ixrirel.wine.model.bean.InviteList;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.NavBar;
import com.ixrirel.wine.model.bean.PayRecordes;
import com.ixrirel.wine.model.bean.TaskMol;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.model.bean.WXPayOrder;
import com.ixrirel.wine.model.bean.WxAccessToken;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.model.bean.request.Pager;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths that start with a slash replace any path carried by BASE_URL. hotRec/getBanner has no
 * leading slash, so it is resolved relative to BASE_URL's path, unlike /hotRec/getNavBar. login2
 * posts to phoneV2 and decodes data as LoginInfo, while login posts to phone and returns an
 * untyped CommonResponse. getPrice, myInfo, getBanner, getNavBar and wineTaskGet send a POST with
 * no body.
 */
public interface ApiService {
    /**
     * 获取验证码
     *
     * @return
     */
    @GET("/jkg/app/code/sms")
    Observable<CommonResponse> getVCode(@QueryMap Map<String, String> params);

    /**
     * 用户检查
     *
     * @return
     */
    @POST("/api/checkPhone")
    Observable<CommonHttpRsp> checkUser(@Body Map<String, String> body);

    /**
     * 验证码检查
     *
     * @return
     */
    @POST("/api/checkCode")
    Observable<CommonHttpRsp> checkVCode(@Body Map<String, String> body);

    /**
     * 密码修改
     *
     * @return
     */
    @POST("/api/changePwd")
    Observable<CommonHttpRsp> changePwd(@Body Map<String, String> body);


    /**
     * 登录
     *
     * @return
     */
    @POST("/jkg/app/api/nologin/login/phoneV2")
    Observable<CommonHttpRsp<LoginInfo>> login2(@Body Map<String, String> body);

    /**
     * 登录方法
     *
     * @return
     */
    @POST("/jkg/app/api/nologin/login/phone")
    Observable<CommonResponse> login(@Body Map<String, String> body);

    /**
     * 获取用户信息
     *
     * @param body
     * @return
     */
    @POST("/api/getUserInfo")
    Observable<CommonHttpRsp<UserInfo>> getUserInfo(@Body Map<String, String> body);

    /**
     * 获取价格
     *
     * @return
     */
    @POST("/jkg/app/api/order/getPrice")
    Observable<CommonResponse> getPrice();

    /**
     * 我的信息
     *
     * @return
     */
    @POST("/jkg/app/api/my/info")
    Observable<CommonHttpRsp<UserInfo>> myInfo();

    /**
     * 登出
     *
     * @return
     */
    @POST("/api/logout")
    Observable<CommonHttpRsp> doLogout(@Body Map<String, String> body);


    /**
     * 微信 获取access token
     *
     * @param body
     * @return
     */
    @GET("/sns/oauth2/access_token")
    @Headers({"urlname:weixin_api_sns"})
    Observable<WxAccessToken> wxAccessToken(@QueryMap Map<String, String> body);

    /**
     * 微信签权后 并且access token过期 刷新token
     *
     * @param body
     * @return
     */
    @GET("/sns/oauth2/refresh_token")
    @Headers({"urlname:weixin_api_sns"})
    Observable<WxAccessToken> wxRefreshToken(@QueryMap Map<String, String> body);

    /**
     * 微信获取用户信息
     *
     * @param body
     * @return
     */
    @GET("/sns/userinfo")
    @Headers({"urlname:weixin_api_sns"})
    Observable<WxUserInfo> wxUserInfo(@QueryMap Map<String, String> body);

    /**
     * 获取Banner
     *
     * @return
     */
    @POST("hotRec/getBanner")
    Observable<CommonHttpRsp<List<Banner>>> getBanner();

    /**
     * 获取导航栏
     *
     * @return
     */
    @POST("/hotRec/getNavBar")
    Observable<CommonHttpRsp<NavBar>> getNavBar();


    /**
     * 购买物料
     *
     * @param body
     * @return
     */
    @POST("/jkg/app/api/order/buyMaterials")
    Observable<CommonHttpRsp<WXPayOrder>> wxPayOrder(@Body Map<String, String> body);


    /**
     * 获取支付记录
     *
     * @param body
     * @return
     */
    @POST("/jkg/app/api/record/buy")
    Observable<CommonHttpRsp<PayRecordes>> payRecords(@Body Pager body);

    /**
     * 获取任务
     *
     * @return
     */
    @POST("/jkg/app/api/wineTask/get")
    Observable<CommonHttpRsp<TaskMol>> wineTaskGet();

    /**
     * 上传图片
     *
     * @param body
     * @return
     */
    @POST("/api/uploadImgs")
    Observable<CommonHttpRsp<List<String>>> uploadImgs(@Body Map<String, String> body);

    /**
     * 绑定邀请码
     *
     * @param body
     * @return
     */
    @POST("/jkg/app/api/invite/bindInvite")
    Observable<CommonResponse> bindInvite(@Body Map<String, String> body);

    /**
     * 发起权益兑换
     *
     * @param body
     * @return
     */
    @POST("/rightsExchange/submit")
    Observable<CommonHttpRsp> rightsExchangeSubmit(@Body Map<String, String> body);

    /**
     * 编辑油卡
     *
     * @param body
     * @return
     */
    @POST("/oil/myCardModify")
    Observable<CommonHttpRsp> editOilCard(@Body Map<String, String> body);

    /**
     * 查询好友列表
     *
     * @param body
     * @return
     */
    @POST("/jkg/app/api/invite/list")
    Observable<CommonHttpRsp<InviteList>> inviteList(@Body Pager body);
}
