package com.ixrirel.wine.util;

import java.io.IOException;

/**
 * Thrown by the OkHttp interceptor when the device has no network, before any request is sent.
 */
public class NoNetworkException extends IOException {

    public NoNetworkException() {
        super("no network");
    }
}
