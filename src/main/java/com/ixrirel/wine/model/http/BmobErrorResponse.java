/*
 * Plain holder for a numeric error code and its message text.
 */
package com.ixrirel.wine.model.http;

public class BmobErrorResponse {
    public int code;
    public String error;
}
