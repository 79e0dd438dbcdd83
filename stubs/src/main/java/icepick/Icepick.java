// Stand-in for the Icepick library's runtime icepick.Icepick (not served). Working runtime:
// saveInstanceState and restoreInstanceState hand on to the generated <Class>$$Icepick beside
// the target's class (or beside its nearest superclass that has one); a class with none has no
// @State fields to keep.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {
    /** The injector found for each class, or NONE where the class and its superclasses have none. */
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new HashMap<>();
    private static final Injector.Object<java.lang.Object> NONE = new Injector.Object<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> injectorFor(Class<?> type) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(type);
        if (injector != null) {
            return injector;
        }
        injector = NONE;
        for (Class<?> c = type; c != null && c != java.lang.Object.class; c = c.getSuperclass()) {
            Class<?> generated;
            try {
                generated = Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                injector = (Injector.Object<java.lang.Object>) generated.getDeclaredConstructor()
                        .newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + generated.getName(), e);
            }
            break;
        }
        INJECTORS.put(type, injector);
        return injector;
    }
}
