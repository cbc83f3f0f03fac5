package com.ixrirel.wine.util;

/**
 * Hides the middle four digits of a mobile number: 13800000000 gives 138****0000.
 */
public class PhoneUtil {

    public static String mask(String mobile) {
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String formatMobile(String mobile) {
        return mask(mobile);
    }

}
