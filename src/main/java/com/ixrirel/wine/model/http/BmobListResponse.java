package com.ixrirel.wine.model.http;

/**
 * Bmob style list reply {results: T}.
 */
public class BmobListResponse<T> {
    public T results;
}
