package com.didichuxing.foundation.service;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SPI service container: hands out the implementation registered for a type in
 * META-INF/services (java.util.ServiceLoader), one shared instance per type.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /** The holder's get() gives the registered implementation, or null when none is registered. */
    public static <T> Holder<T> getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            Iterator<T> it = ServiceLoader.load(type, type.getClassLoader()).iterator();
            if (it.hasNext()) {
                service = it.next();
                Object earlier = SERVICES.putIfAbsent(type, service);
                service = earlier != null ? earlier : service;
            }
        }
        return new Holder<>(type.cast(service));
    }

    public static final class Holder<T> {
        private final T service;

        Holder(T service) {
            this.service = service;
        }

        public T get() {
            return service;
        }
    }
}
