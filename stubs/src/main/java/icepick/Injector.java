// Stand-in for Icepick's icepick.Injector (frankiesardo/icepick, not served by any registry).
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base of the NAME$$Icepick classes: Object saves and restores a target's @State fields, and
 * Helper reads and writes the bundle under keys that start with the injector's class name.
 */
public class Injector {

    /**
     * The base of a class's injector chain: nothing to save or restore at this level.
     */
    public static class Object<T> extends Injector {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {

        private final String baseKey;

        /**
         * baseKey is "NAME$$Icepick.", so two classes never share a key. No @State field here
         * names a Bundler, so the map stays empty and unused.
         */
        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public void putBoolean(Bundle state, String key, boolean x) {
            state.putBoolean(baseKey + key, x);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int x) {
            state.putInt(baseKey + key, x);
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void putString(Bundle state, String key, String x) {
            state.putString(baseKey + key, x);
        }

        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return state.getParcelable(baseKey + key);
        }

        public void putParcelable(Bundle state, String key, Parcelable x) {
            state.putParcelable(baseKey + key, x);
        }

        public <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle state, String key) {
            return state.getParcelableArrayList(baseKey + key);
        }

        public void putParcelableArrayList(Bundle state, String key, ArrayList<? extends Parcelable> x) {
            state.putParcelableArrayList(baseKey + key, x);
        }

        public ArrayList<String> getStringArrayList(Bundle state, String key) {
            return state.getStringArrayList(baseKey + key);
        }

        public void putStringArrayList(Bundle state, String key, ArrayList<String> x) {
            state.putStringArrayList(baseKey + key, x);
        }
    }
}
