// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm;

public class Realm extends g {

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }
}
