package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the actual type argument that an object's class gives a generic interface or superclass,
 * following type variables through the class hierarchy.
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /** The first type argument of the first generic supertype of the listener's class. */
    public static Type resolveType(Object listener) {
        return resolveType(listener, null);
    }

    /**
     * The first type argument that the listener's class gives {@code generic} (any generic
     * supertype when null); Object when it cannot be told.
     */
    public static Type resolveType(Object listener, Class<?> generic) {
        // A fresh empty map, because no variables are bound at the listener's own class.
        Type found = find(listener.getClass(), generic, new HashMap<>());
        return found != null ? found : Object.class;
    }

    private static Type find(Class<?> cls, Class<?> generic, Map<TypeVariable<?>, Type> bound) {
        if (cls == null || cls == Object.class) {
            return null;
        }
        // Interfaces come first, then the superclass. The first match in that order wins.
        Type[] supers = new Type[cls.getGenericInterfaces().length + 1];
        System.arraycopy(cls.getGenericInterfaces(), 0, supers, 0, supers.length - 1);
        supers[supers.length - 1] = cls.getGenericSuperclass();
        for (Type t : supers) {
            if (!(t instanceof ParameterizedType)) {
                // A raw supertype has no arguments of its own but may pass on what its own
                // supertypes are given.
                Type deeper = t instanceof Class ? find((Class<?>) t, generic, bound) : null;
                if (deeper != null) {
                    return deeper;
                }
                continue;
            }
            ParameterizedType p = (ParameterizedType) t;
            Class<?> raw = (Class<?>) p.getRawType();
            Type[] args = p.getActualTypeArguments();
            // Each branch gets its own copy, so bindings from one supertype do not leak into
            // another.
            Map<TypeVariable<?>, Type> next = new HashMap<>(bound);
            TypeVariable<?>[] vars = raw.getTypeParameters();
            for (int i = 0; i < vars.length && i < args.length; i++) {
                // Example: for Foo extends ArrayList<String>, ArrayList's E is bound to String, so
                // AbstractList<E> further up resolves to String.
                next.put(vars[i], substitute(args[i], bound));
            }
            if (generic == null || raw == generic) {
                // Only the first type argument is ever returned.
                Type arg = substitute(args[0], bound);
                // A variable still unbound here means the listener's class never fixed it.
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
                // A named generic is not searched for above itself, so the search gives up.
                if (generic != null) {
                    return null;
                }
            }
            Type deeper = find(raw, generic, next);
            if (deeper != null) {
                return deeper;
            }
        }
        return null;
    }

    private static Type substitute(Type t, Map<TypeVariable<?>, Type> bound) {
        return t instanceof TypeVariable && bound.containsKey(t) ? bound.get(t) : t;
    }
}
