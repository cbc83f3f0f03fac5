// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm.internal;

import io.realm.f;
import io.realm.RealmModel;

// RealmObjectProxy
public interface h extends RealmModel {

    // realmGet$proxyState
    f a();

    // CacheData: a detached copy and the depth it was made at
    class a_2<E extends RealmModel> {
        public int a;
        public final E b;

        public a_2(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
