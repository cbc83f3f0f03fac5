/*
 * Redirects a request when it carries a urlname header. The header is stripped, and for
 * weixin_api_sns the scheme, host and port come from AppConstants.WX_API_URL, while the path and
 * query built by Retrofit are kept.
 */
package com.ixrirel.wine.model.http;

import android.util.Log;

import com.ixrirel.wine.app.AppConstants;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        HttpUrl oldUrl = request.url();

        Request.Builder builder = request.newBuilder();

        List<String> urlname = request.headers("urlname");

        // A request without the header passes through untouched.
        if (null == urlname || urlname.size() <= 0) {

            return chain.proceed(request);
        }

        builder.removeHeader("urlname");

        HttpUrl targetUrl = null;

        if ("weixin_api_sns".equals(urlname.get(0))) {

            targetUrl = HttpUrl.parse(AppConstants.WX_API_URL);
        } else {

            // Any other urlname value still has its header removed but keeps its own host.
            targetUrl = oldUrl;
        }

        // Only scheme, host and port are copied, so any path inside WX_API_URL is ignored;
        // /sns/userinfo keeps its own path and query.
        HttpUrl newHttpUrl = oldUrl.newBuilder()
                .scheme(targetUrl.scheme())
                .host(targetUrl.host())
                .port(targetUrl.port())
                .build();

        Log.e("Url", "intercept: " + newHttpUrl.toString());

        request = builder.url(newHttpUrl).build();

        return chain.proceed(request);
    }
}
