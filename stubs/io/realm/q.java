// Stands in for the Realm-generated UserBeanRealmProxyInterface (io.realm.q), not served as a usable build.
package io.realm;

public interface q {
    String realmGet$password();

    void realmSet$password(String value);

    int realmGet$pwdLen();

    void realmSet$pwdLen(int value);

    String realmGet$mobile();

    void realmSet$mobile(String value);
}
