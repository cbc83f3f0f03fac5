// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm;

// Data live in memory per configuration name; there is no file, so no migration or deletion happens.
public class RealmConfiguration {
    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public String getPath() {
        return name;
    }

    public static class Builder {
        private String name = "default.realm";

        // deleteRealmIfMigrationNeeded
        public Builder b() {
            return this;
        }

        // name
        public Builder d(String name) {
            this.name = name;
            return this;
        }

        // schemaVersion
        public Builder e(long schemaVersion) {
            return this;
        }

        // build
        public RealmConfiguration a() {
            return new RealmConfiguration(name);
        }
    }
}
