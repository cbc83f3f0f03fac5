// Stands in for the Realm-generated UserBeanRealmProxyInterface (Realm's annotation processor does not run in this build).
package io.realm;

public interface UserBeanRealmProxyInterface {
    String realmGet$password();

    void realmSet$password(String value);

    int realmGet$pwdLen();

    void realmSet$pwdLen(int value);

    String realmGet$mobile();

    void realmSet$mobile(String value);
}
