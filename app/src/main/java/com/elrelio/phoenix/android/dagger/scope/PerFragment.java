/*
 * Runtime-retained scope: a binding marked with it is created once per component annotated with
 * the same scope.
 */
package com.elrelio.phoenix.android.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
