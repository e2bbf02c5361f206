// Stand-in for Dagger's dagger.android.ServiceKey, which dagger-android dropped after 2.18; the
// app uses it beside Dagger 2.23.2.
package dagger.android;

import android.app.Service;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Keys an injector factory by its service class in a multibound map.
 */
@MapKey
@Target(ElementType.METHOD)
public @interface ServiceKey {
    Class<? extends Service> value();
}
