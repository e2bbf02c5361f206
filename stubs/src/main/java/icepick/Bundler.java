// Stand-in for Icepick's icepick.Bundler (frankiesardo/icepick, not served by any registry).
package icepick;

import android.os.Bundle;

/**
 * Writes a value of a type the bundle cannot hold by itself, and reads it back.
 */
public interface Bundler<T> {

    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
