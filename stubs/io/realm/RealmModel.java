// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

public interface RealmModel {
}
