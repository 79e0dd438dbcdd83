package com.hannesdorfmann.fragmentargs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The injector that {@link FragmentArgs#inject(Object)} loads by this name: it fills a fragment's
 * {@code @Arg} fields from its arguments through the static injectArguments (or inject) of the
 * {@code <Fragment>Builder} beside the fragment's class, or beside its nearest superclass that has
 * one. A fragment without a builder has no arguments to fill.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {
    @Override
    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class;
                type = type.getSuperclass()) {
            Method method = findInjectMethod(type);
            if (method != null) {
                invoke(method, target);
                return;
            }
        }
    }

    private static Method findInjectMethod(Class<?> type) {
        Class<?> builder;
        try {
            builder = Class.forName(type.getName() + "Builder", true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (String name : new String[] {"injectArguments", "inject"}) {
            try {
                return builder.getMethod(name, type);
            } catch (NoSuchMethodException ignored) {
                // the builder names it the other way
            }
        }
        return null;
    }

    private static void invoke(Method method, Object target) {
        try {
            method.invoke(null, target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
