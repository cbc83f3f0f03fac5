// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmObjectSchema {
    final String className;
    final List<Property> properties = new ArrayList<Property>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public void add(Property property) {
        properties.add(property);
    }
}
