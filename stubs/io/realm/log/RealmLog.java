// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private static final String TAG = "REALM_JAVA";

    public static void debug(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }
}
