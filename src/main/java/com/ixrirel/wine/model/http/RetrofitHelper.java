/*
 * Builds one OkHttpClient and the Retrofit ApiService in the constructor, and exposes each
 * endpoint as a method returning the ApiService Observable unchanged. Requests pass through
 * application interceptors in the order they are added. BaseUrlInterceptor redirects WeChat calls,
 * the cache interceptor adds a JSON Content-Type and stops offline calls, then
 * CommonParamsInterceptor and HeaderInterceptor run. After them come the disk cache, the cookie
 * jar and the network. Cookies persist in SharedPreferences, and responses may be stored in a 50
 * MiB cache under AppConstants.CACHE_DIR.
 */
package com.ixrirel.wine.model.http;

import android.content.Context;
import android.net.ConnectivityManager;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.model.bean.Banner;
import com.ixrirel.wine.model.bean.InviteList;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.NavBar;
import com.ixrirel.wine.model.bean.PayRecordes;
import com.ixrirel.wine.model.bean.SplashBean;
import com.ixrirel.wine.model.bean.TaskMol;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.model.bean.WXPayOrder;
import com.ixrirel.wine.model.bean.WxAccessToken;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.model.bean.request.Pager;
import com.ixrirel.wine.util.NoNetworkException;
import com.ixrirel.wine.util.NetworkUtil;
import com.ixrirel.wine.util.HeaderInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class RetrofitHelper {
    private Context mContext;
    private OkHttpClient okHttpClient = null;
    private ApiService apiService = null;
    public static final int PAGE_SIZE = 20;

    /**
     * The context is kept for the cookie persistor and for the connectivity check on every
     * request. init must run here because every endpoint method reads apiService.
     */
    public RetrofitHelper(Context context) {
        mContext = context;
        init();
    }

    /**
     * 获取ApiService
     *
     * @return ApiService
     */
    private ApiService getApiService() {
        // Each call builds a fresh Retrofit on BASE_URL with the Gson converter, the RxJava
        // adapter and the shared client. Passing a null client makes Retrofit throw, so
        // okHttpClient must already exist.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                //增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(ApiService.class);
    }

    /**
     * cookie保存类
     */
    ClearableCookieJar cookieJar;

    /**
     * 初始化OkHttpClient
     */
    private void init() {
        Cache cache;

        //保存cookie
        cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(mContext));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File httpCacheDirectory = new File(AppConstants.CACHE_DIR);
        // 10 * 5 * 1024 * 1024 = 52,428,800 bytes, a 50 MiB limit before OkHttp evicts older
        // entries.
        cache = new Cache(httpCacheDirectory, 10 * 5 * 1024 * 1024);

        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Added to every request, including GETs that have no body.
                Request request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build();

                boolean netWorkConnected = NetworkUtil.isNetworkConnected((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
                // When offline, the call stops here with NoNetworkException before any cache or
                // network step, so no cached response is returned.
                if (!netWorkConnected) {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                    throw new NoNetworkException();
                }

                Response response = chain.proceed(request);
                if (netWorkConnected) {
                    //有网，设置缓存超时时间0个小时
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + 0)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    //无网，设置超时为4周
                    int maxStale = 60 * 60 * 24 * 28;
                    // maxStale is 60 * 60 * 24 * 28 = 2,419,200 seconds, 28 days, written into the
                    // header as max-stale.
                    response = response.newBuilder()
                            .header("Cache-Control", "public,only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };
        // Added first so the host is rewritten before the later interceptors, the cache and the
        // cookie jar see the request URL.
        builder.addInterceptor(new BaseUrlInterceptor());

        //添加缓存拦截器 可传入多个
        builder.addInterceptor(cacheInterceptor);
        //设置缓存
        builder.cache(cache);

        //设置连接超时和读取的超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // A read may wait up to 45 s for response data, and a write up to 55 s for the body.
        builder.readTimeout(45, TimeUnit.SECONDS);
        builder.writeTimeout(55, TimeUnit.SECONDS);
        //失败后尝试重新请求

        builder.retryOnConnectionFailure(true);
        // 添加公共参数拦截器
        builder.addInterceptor(new CommonParamsInterceptor());
        //header拦截器
        builder.addInterceptor(new HeaderInterceptor(mContext));

        // The jar is consulted with the final request URL, so cookies are matched against the
        // rewritten host.
        builder.cookieJar(cookieJar);

        okHttpClient = builder.build();
        // Must follow the build above, since getApiService hands okHttpClient to Retrofit and
        // every endpoint method reads apiService.
        apiService = getApiService();
    }

    /**
     * 获取验证码
     *
     * @return
     */
    public Observable<CommonResponse> getVCode(Map<String, String> params) {

        // Like every method below, this only forwards to apiService. No request is sent until the
        // returned Observable is subscribed, and each subscription sends a new request.
        return apiService.getVCode(params);
    }

    /**
     * 用户检查
     *
     * @return
     */
    public Observable<CommonHttpRsp> checkUser(Map<String, String> params) {

        return apiService.checkUser(params);
    }

    /**
     * 验证码检查
     *
     * @return
     */
    public Observable<CommonHttpRsp> checkVCode(Map<String, String> params) {

        return apiService.checkVCode(params);
    }

    /**
     * 密码修改
     *
     * @return
     */
    public Observable<CommonHttpRsp> changePwd(Map<String, String> params) {
        return apiService.changePwd(params);
    }

    /**
     * 登录方法
     *
     * @return
     */
    public Observable<CommonHttpRsp<LoginInfo>> doLogin2(Map<String, String> params) {
        // Posts to the phoneV2 login path and decodes data as LoginInfo, whereas doLogin uses the
        // phone path and returns the untyped CommonResponse.
        return apiService.login2(params);
    }

    /**
     * 登录方法
     *
     * @return
     */
    public Observable<CommonResponse> doLogin(Map<String, String> params) {
        return apiService.login(params);
    }

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    public Observable<CommonHttpRsp<UserInfo>> getUserInfo(Map<String, String> params) {
        return apiService.getUserInfo(params);
    }


    /**
     * 获取价格
     *
     * @return
     */
    public Observable<CommonResponse> getPrice() {
        return apiService.getPrice();
    }

    /**
     * 我的信息
     *
     * @return
     */
    public Observable<CommonHttpRsp<UserInfo>> myInfo() {
        return apiService.myInfo();
    }

    /**
     * 登出
     *
     * @return
     */
    public Observable<CommonHttpRsp> doLogout(Map<String, String> params) {
        return apiService.doLogout(params);
    }

    /**
     * 微信 获取access token
     *
     * @param params
     * @return
     */
    public Observable<WxAccessToken> wxAccessToken(Map<String, String> params) {
        // Sent to the host of AppConstants.WX_API_URL, because the interface method carries the
        // urlname header that BaseUrlInterceptor reads; the same holds for wxRefreshToken and
        // wxUserInfo.
        return apiService.wxAccessToken(params);
    }

    /**
     * 微信签权后 并且access token过期 刷新token
     *
     * @param params
     * @return
     */
    public Observable<WxAccessToken> wxRefreshToken(Map<String, String> params) {
        return apiService.wxRefreshToken(params);
    }

    /**
     * 微信获取用户信息
     *
     * @param params
     * @return
     */
    public Observable<WxUserInfo> wxUserInfo(Map<String, String> params) {
        return apiService.wxUserInfo(params);
    }

    /**
     * 获取启动图
     * 不用
     *
     * @return
     */
    public Observable<BmobListResponse<List<SplashBean>>> getSplashInfo() {
        return null;
    }

    /**
     * 获取Banner
     *
     * @return
     */
    public Observable<CommonHttpRsp<List<Banner>>> getBanner() {
        return apiService.getBanner();
    }

    /**
     * 获取导航栏
     *
     * @return
     */
    public Observable<CommonHttpRsp<NavBar>> getNavBar() {
        return apiService.getNavBar();
    }

    /**
     * 购买物料
     *
     * @param params
     * @return
     */
    public Observable<CommonHttpRsp<WXPayOrder>> wxPayOrder(Map<String, String> params) {
        return apiService.wxPayOrder(params);
    }

    /**
     * 支付记录
     *
     * @param params
     * @return
     */
    public Observable<CommonHttpRsp<PayRecordes>> payRecords(Pager params) {
        // Gson serializes the Pager into the JSON body; queryInvitedList sends its Pager the same
        // way.
        return apiService.payRecords(params);
    }

    /**
     * 获取任务
     *
     * @return
     */
    public Observable<CommonHttpRsp<TaskMol>> wineTaskGet() {
        return apiService.wineTaskGet();
    }

    /**
     * 上传图片
     * @param body
     * @return
     */
    public Observable<CommonHttpRsp<List<String>>> uploadImgs(Map<String, String> body) {
        return apiService.uploadImgs(body);
    }

    /**
     * 绑定邀请码
     *
     * @param body
     * @return
     */
    public Observable<CommonResponse> bindInvite(Map<String, String> body) {
        return apiService.bindInvite(body);
    }

    /**
     * 发起权益兑换
     *
     * @param body
     * @return
     */
    public Observable<CommonHttpRsp> rightsExchangeSubmit(Map<String, String> body) {
        return apiService.rightsExchangeSubmit(body);
    }

    /**
     * 编辑油卡
     *
     * @param body
     * @return
     */
    public Observable<CommonHttpRsp> editOilCard(Map<String, String> body) {
        return apiService.editOilCard(body);
    }

    /**
     * 获取好友列表
     * @return
     */
    public Observable<CommonHttpRsp<InviteList>> queryInvitedList(Pager params){
        // Forwards to inviteList, the /jkg/app/api/invite/list endpoint.
        return apiService.inviteList(params);
    }
}
