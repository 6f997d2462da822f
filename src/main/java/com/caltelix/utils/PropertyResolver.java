/*
 * Reads and writes bean properties along dot-separated paths using reflection. getValue walks the
 * path one step at a time, trying a no-argument get or is method first and falling back to a field
 * of that name. setValue resolves every step but the last through getValue, then calls a
 * one-argument set method or writes the field. Both lookups search the class and its superclasses
 * for declared members of any access and make the match accessible.
 */
package com.caltelix.utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.lang.StringUtils;

/**
 * Resolves property expressions such as <code>"address.street"</code> on beans. Each property is read through its
 * getter (<code>getX</code> or <code>isX</code>) and written through its setter, or else through its field. The beans
 * need not be public.
 */
public class PropertyResolver {

    public static Object getValue(String expression, Object bean) {
        Object object = bean;
        // A null anywhere along the path ends the walk with null; for example, "address.street" on
        // a bean whose address is null returns null instead of failing.
        for (String property : StringUtils.split(expression, '.')) {
            if (object == null) {
                return null;
            }
            try {
                Method getter = findMethod(object.getClass(), "get" + StringUtils.capitalize(property), 0);
                if (getter == null) {
                    getter = findMethod(object.getClass(), "is" + StringUtils.capitalize(property), 0);
                }
                // With neither accessor nor field, findField throws NoSuchFieldException, which
                // the catch below rethrows as IllegalArgumentException.
                object = getter != null ? getter.invoke(object) : findField(object.getClass(), property).get(object);
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot get property '" + property + "' of " + object.getClass(), e);
            }
        }
        return object;
    }

    public static void setValue(String expression, Object bean, Object value) {
        int pos = expression.lastIndexOf('.');
        // With no dot, pos is -1, so bean itself holds the property and substring(0) leaves the
        // full name; "address.street" resolves address first and sets street on it.
        Object object = pos < 0 ? bean : getValue(expression.substring(0, pos), bean);
        String property = expression.substring(pos + 1);
        try {
            // Any declared set method with one parameter is taken, whatever that parameter's type;
            // a value that does not fit makes invoke fail.
            Method setter = findMethod(object.getClass(), "set" + StringUtils.capitalize(property), 1);
            if (setter != null) {
                setter.invoke(object, value);
            } else {
                findField(object.getClass(), property).set(object, value);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot set property '" + property + "' of " + object.getClass(), e);
        }
    }

    private static Method findMethod(Class<?> c, String name, int parameterCount) {
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == parameterCount) {
                    return accessible(m);
                }
            }
        }
        return null;
    }

    private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
        for (; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return accessible(f);
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static <A extends AccessibleObject> A accessible(A member) {
        member.setAccessible(true);
        return member;
    }
}
