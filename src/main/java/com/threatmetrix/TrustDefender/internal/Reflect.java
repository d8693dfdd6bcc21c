/*
 * Each helper returns null, instead of throwing, when its input is null or the reflective step
 * fails. Callers can therefore chain findMethod, newInstance and invoke and check only the final
 * result.
 */
package com.threatmetrix.TrustDefender.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Null-tolerant reflection: a missing class or method gives null, and calls on null give null.
 */
class Reflect {

    static Class<?> findClass(ClassName name) {
        return null;
    }

    static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        if (type == null) {
            return null;
        }
        // getMethod finds public methods only, inherited ones included, so a non-public method
        // gives null.
        try {
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    static Object invoke(Object target, Method method, Object... args) {
        if (target == null || method == null) {
            return null;
        }
        // Any exception becomes null, including one thrown by the invoked method itself. A failed
        // call therefore looks the same as a method that returns null or void.
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

    static Object newInstance(Class<?> type, Class<?>[] parameterTypes, Object[] args) {
        if (type == null) {
            return null;
        }
        try {
            // getConstructor finds public constructors only.
            Constructor<?> constructor = type.getConstructor(parameterTypes);
            return constructor.newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }
}
