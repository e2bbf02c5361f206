// Stand-in for Dagger's dagger.android.ActivityKey, which dagger-android dropped after 2.18; the
// app uses it beside Dagger 2.23.2.
package dagger.android;

import android.app.Activity;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Keys an injector factory by its activity class in a multibound map.
 */
@MapKey
@Target(ElementType.METHOD)
public @interface ActivityKey {
    Class<? extends Activity> value();
}
