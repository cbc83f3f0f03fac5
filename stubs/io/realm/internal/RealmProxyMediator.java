// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

// Stands in for the generated module mediator: reaches the generated proxy io.realm.<Model>RealmProxy of a model
// class and calls its static members (copyOrUpdate, createDetachedCopy, createRealmObjectSchema, getTableName,
// initTable, validateTable) by name.
public final class RealmProxyMediator {

    private static Class<?> proxyClass(Class<?> modelClass) {
        try {
            // Found by simple name through reflection, so any model with a matching io.realm proxy
            // class is accepted; Realm's generated mediator knows only the classes in its module.
            return Class.forName("io.realm." + modelClass.getSimpleName() + "RealmProxy", true, modelClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(modelClass.getName() + " is not part of the schema for this Realm.", e);
        }
    }

    public static Object invoke(Class<?> modelClass, String method, Object... args) {
        for (Method m : proxyClass(modelClass).getDeclaredMethods()) {
            if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == args.length) {
                try {
                    return m.invoke(null, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        throw new IllegalStateException("No " + method + " in the proxy of " + modelClass.getName());
    }

    public static <E> E newInstance(Class<E> modelClass) {
        try {
            Constructor<?> constructor = proxyClass(modelClass).getDeclaredConstructor();
            constructor.setAccessible(true);
            return modelClass.cast(constructor.newInstance());
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
