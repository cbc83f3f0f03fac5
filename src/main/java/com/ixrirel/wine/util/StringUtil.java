package com.ixrirel.wine.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class StringUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmpty(Object obj) {
        return obj == null;
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * Letters and digits, used as a request nonce.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * A masked made-up mobile number such as 138****1234, for the invite marquee.
     */
    public static String randomPhone() {
        StringBuilder sb = new StringBuilder("1").append(3 + RANDOM.nextInt(7));
        for (int i = 0; i < 9; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return PhoneUtil.mask(sb.toString());
    }

    /**
     * A mobile number is 11 digits starting with 1.
     */
    public static boolean isMobile(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    public static boolean isPhoneNumber(String str) {
        return isMobile(str);
    }

    public static boolean isUrl(String str) {
        return !isEmpty(str) && Patterns.WEB_URL.matcher(str).matches();
    }

    /**
     * A unique file name from the current time, for example IMG_20240101_120000_123.
     */
    public static String newFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
    }

    /**
     * dial opens the dialer with the number filled in; otherwise the number is called directly
     * (this needs the CALL_PHONE permission).
     */
    public static void call(Context context, boolean dial, String phone) {
        Intent intent = new Intent(dial ? Intent.ACTION_DIAL : Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

}
