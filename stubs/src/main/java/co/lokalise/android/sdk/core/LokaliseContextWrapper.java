// Stand-in for the Lokalise SDK's co.lokalise.android.sdk.core.LokaliseContextWrapper (co.lokalise
// sdk, which no registry serves).
package co.lokalise.android.sdk.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Lokalise replaces an app's strings with ones downloaded over the air. Nothing is downloaded
 * here, so the wrapper leaves the context's strings as the app ships them.
 */
public class LokaliseContextWrapper extends ContextWrapper {

    private LokaliseContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new LokaliseContextWrapper(base);
    }
}
