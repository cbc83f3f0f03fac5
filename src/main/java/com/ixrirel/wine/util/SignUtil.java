/*
 * Builds the request signature by copying params into a TreeMap for key order, joining the
 * non-empty pairs and hashing the result with MD5.
 */
package com.ixrirel.wine.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: MD5 (32 lower-case hex chars) of "key=value&..." with the keys sorted and
 * empty values left out, as in model.http.ParamUtil.
 */
public class SignUtil {

    public static String getSign(Map<String, Object> params) {
        StringBuilder signStr = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            // Example: {b=2, a=1, c=""} joins to "a=1&b=2"; each value goes in through its
            // toString.
            if (entry.getValue() == null || "".equals(entry.getValue().toString())) {
                continue;
            }
            if (signStr.length() > 0) {
                signStr.append("&");
            }
            signStr.append(entry.getKey()).append("=").append(entry.getValue());
        }
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            byte[] digest = mdInst.digest(signStr.toString().getBytes(Charset.forName("UTF-8")));
            // Signum 1 reads the digest as a positive number; toString(16) drops leading zeros,
            // which the loop pads back to 32.
            String md5 = new BigInteger(1, digest).toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
            return md5;
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected, and it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
