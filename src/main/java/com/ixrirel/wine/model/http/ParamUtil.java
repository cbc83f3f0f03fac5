/*
 * Builds a signed query string. The caller's key=value pairs, plus a random nonceStr and a
 * millisecond timeStamp, are parsed, sorted by key and joined with &. That string is hashed with
 * MD5, the hex digest is added as sign, and all sorted pairs are joined again as the result. It is
 * one static method with no shared state.
 */
package com.ixrirel.wine.model.http;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class ParamUtil {

    public static String getParam4Url(String param) throws NoSuchAlgorithmException {

        Random random = new Random();
        int nonceint = random.nextInt() * 100;
        String nonceStr = "" + nonceint;
        String timeStamp = "" + System.currentTimeMillis();

        String signParam = null;
        if (!TextUtils.isEmpty(param)) {

            // The caller's key=value pairs are signed and sent along with the nonce and timestamp.
            signParam = param + "&nonceStr=" + nonceStr + "&timeStamp=" + timeStamp;
        } else {

            signParam = "nonceStr=" + nonceStr + "&timeStamp=" + timeStamp;
        }

        String[] params = signParam.split("&");

        //检参
        TreeMap<String, String> signParams = new TreeMap<>();
        // The TreeMap orders keys by String natural order, so uppercase letters sort before
        // lowercase ones.
        for (int i = 0; i < params.length; ++i) {

            String signParm = params[i];

            String[] signParmArr = signParm.split("=");

            // Only the text between the first and second = is kept as the value. Pairs with no =
            // or an empty value are dropped; for example, a=&b=1=2 contributes just b=1. A
            // repeated key keeps its last value.
            if (signParmArr.length > 1) {
                String[] signParmPros = Arrays.copyOfRange(signParmArr, 1, signParmArr.length);
                if (!signParmPros[0].equals("")) {

                    signParams.put(signParmArr[0], signParmPros[0]);
                }
            }
        }

        String signStr = "";
        int index = 0;

        //签名
        for (Map.Entry entry : signParams.entrySet()) {

            if (index == 0) {

                signStr += entry.getKey() + "=" + entry.getValue();
            } else {

                signStr += "&" + entry.getKey() + "=" + entry.getValue();
            }

            ++index;
        }

        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        byte[] digest = mdInst.digest(signStr.getBytes(Charset.forName("UTF-8")));
        // The digest is read as a positive BigInteger and printed in lowercase hex, which drops
        // leading zeros, so it is left-padded back to 32 characters.
        BigInteger bi = new BigInteger(1, digest);
        String md5 = bi.toString(16);
        while (md5.length() < 32) {

            md5 = "0" + md5;
        }

        // sign sorts between nonceStr and timeStamp, so b=2&a=1 yields
        // a=1&b=2&nonceStr=…&sign=…&timeStamp=….
        signParams.put("sign", md5);

        index = 0;
        String postSignStr = "";
        for (Map.Entry entry : signParams.entrySet()) {

            if (index == 0) {

                postSignStr += entry.getKey() + "=" + entry.getValue();
            } else {

                postSignStr += "&" + entry.getKey() + "=" + entry.getValue();
            }
            ++index;
        }

        return postSignStr;
    }
}
