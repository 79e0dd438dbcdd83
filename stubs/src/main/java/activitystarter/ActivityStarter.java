// Stand-in for the ActivityStarter library's runtime activitystarter.ActivityStarter (not
// served). Working runtime: fill and save hand on, by reflection, to the static fill(target,
// Bundle) and save(target, Bundle) of the generated <Class>Starter beside the target's class
// (or beside its nearest superclass that has one); a class with no Starter has nothing to fill.
package activitystarter;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityStarter {
    private ActivityStarter() {
    }

    /** Fills the target's @Arg fields from its intent. */
    public static void fill(Object target) {
        fill(target, null);
    }

    /** Fills the target's @Arg fields from the saved state, else from its intent. */
    public static void fill(Object target, Bundle savedInstanceState) {
        call("fill", target, savedInstanceState);
    }

    /** Saves the target's @Arg fields into the state. */
    public static void save(Object target, Bundle outState) {
        call("save", target, outState);
    }

    private static void call(String name, Object target, Bundle bundle) {
        Method method = findStarterMethod(target.getClass(), name);
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, target, bundle);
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

    private static Method findStarterMethod(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> starter;
            try {
                starter = Class.forName(c.getName() + "Starter", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method method : starter.getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (method.getName().equals(name) && params.length == 2
                        && params[0].isAssignableFrom(type) && params[1] == Bundle.class) {
                    return method;
                }
            }
        }
        return null;
    }
}
