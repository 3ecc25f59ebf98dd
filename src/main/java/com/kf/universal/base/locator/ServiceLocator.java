/*
 * Keeps one lazily built instance per class in a shared concurrent map, created through the no-arg
 * constructor even when it is private. remove and clear drop cached instances, so the next get
 * builds a fresh one.
 */
package com.kf.universal.base.locator;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /**
     * 按类懒加载单例，通过无参构造函数反射创建，创建失败时返回 null
     */
    public static <T> T get(Class<T> clazz) {
        Object instance = instances.get(clazz);

        if (instance != null) {
            return (T) instance;
        }

        synchronized (clazz) {
            // Rechecked under the per-class lock so that two racing threads build only one
            // instance.
            instance = instances.get(clazz);
            if (instance != null) {
                return (T) instance;
            }

            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(clazz, instance);
            } catch (Exception ignore) {
            }
        }
        // This is null when construction threw; nothing is cached then, so a later call tries
        // again.
        return (T) instance;
    }

    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clear() {
        instances.clear();
    }
}
