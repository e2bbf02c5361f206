/*
 * Supplies the private zone Router to the dependency graph. create wraps a
 * PrivateZoneActivityModule, and each get call passes it to the static provider method, which asks
 * the module for a router.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory implements Factory<PrivateZoneContract.Router> {
    public final PrivateZoneActivityModule module;

    public PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory(PrivateZoneActivityModule module) {
        this.module = module;
    }

    @Override
    public PrivateZoneContract.Router get() {
        return providePrivateZoneRouter$app_prodRelease(module);
    }

    public static PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory create(PrivateZoneActivityModule module) {
        return new PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message when the module
     * returns null, so callers never receive a null router.
     */
    public static PrivateZoneContract.Router providePrivateZoneRouter$app_prodRelease(PrivateZoneActivityModule instance) {
        return Preconditions.checkNotNull(instance.providePrivateZoneRouter$app_prodRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
