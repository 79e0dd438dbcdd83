// Stand-in for the Icepick library's icepick.Injector (not served). Working runtime: the base of
// the generated <Class>$$Icepick injectors (Injector.Object) and the Helper they save and
// restore fields with, each key prefixed with the injector's name.
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    /**
     * Base of a generated injector; the generated subclass saves and restores its own fields and
     * calls these, which have nothing more to do.
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Puts and gets values under "<prefix><field name>". The bundlers map of custom types is
     * taken but not needed: every @State field in this tree has a Bundle type.
     */
    public static class Helper {
        private final String prefix;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            this.prefix = prefix;
        }

        public String getString(Bundle state, String key) {
            return state.getString(prefix + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(prefix + key, value);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(prefix + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(prefix + key, value);
        }
    }
}
