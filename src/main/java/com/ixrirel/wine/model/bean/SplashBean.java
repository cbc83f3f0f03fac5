/*
 * Holds a splash image entry made of a file name and a URL.
 */
package com.ixrirel.wine.model.bean;

public class SplashBean {

    public SplashImg splashImg;

    public static class SplashImg {

        public String filename;
        public String url;
    }
}
