package com.ixrirel.wine.util;

public class PermissionConstants {

    public static class LocationRequestCodes {
        // The code util.location.LocationRequestCodes requests location permissions with.
        public static final int REQUEST_CODE = 904;
    }

}
