package com.ixrirel.wine.model.http;

import com.ixrirel.wine.model.bean.SignParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the common signed params to every request as headers: nonceStr, timeStamp and sign, where
 * sign covers the query params plus nonceStr and timeStamp (see SignParams / SignUtil).
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        Map<String, Object> params = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        SignParams signParams = new SignParams();
        signParams.doSign(params);

        request = request.newBuilder()
                .header("nonceStr", signParams.getNonceStr())
                .header("timeStamp", signParams.getTimeStamp())
                .header("sign", signParams.getSign())
                .build();
        return chain.proceed(request);
    }
}
