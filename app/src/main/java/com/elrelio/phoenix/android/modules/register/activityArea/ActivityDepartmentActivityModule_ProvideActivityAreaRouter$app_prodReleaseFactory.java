/*
 * Dagger factory that supplies ActivityDepartmentContract.Router by calling the module's
 * provideActivityAreaRouter$app_prodRelease on each get. The result is checked so that it is never
 * null.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory
        implements Factory<ActivityDepartmentContract.Router> {
    public final ActivityDepartmentActivityModule module;

    public ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory(final ActivityDepartmentActivityModule module) {
        this.module = module;
    }

    @Override
    public ActivityDepartmentContract.Router get() {
        return provideActivityAreaRouter$app_prodRelease(module);
    }

    public static ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory create(
            final ActivityDepartmentActivityModule module) {
        return new ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory(module);
    }

    /**
     * Throws a NullPointerException with the given message if the module returns null for the
     * router.
     */
    public static ActivityDepartmentContract.Router provideActivityAreaRouter$app_prodRelease(
            final ActivityDepartmentActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideActivityAreaRouter$app_prodRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
