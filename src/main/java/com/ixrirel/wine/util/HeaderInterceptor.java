/*
 * OkHttp interceptor that reads the app's current token for each request and attaches it when it
 * is not empty.
 */
package com.ixrirel.wine.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixrirel.wine.app.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the login token as header "token" once the user has logged in.
 */
public class HeaderInterceptor implements Interceptor {
    private Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a changed or cleared token applies from the next call on.
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any existing token header rather than adding a second one.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
