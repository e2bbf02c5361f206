/*
 * Dagger factory for UriParser. get and newInstance each build a new UriParser, while create
 * returns the one shared factory instance.
 */
package com.elrelio.phoenix.android.utils;

import dagger.internal.Factory;

public final class UriParser_Factory implements Factory<UriParser> {
    public static final UriParser_Factory INSTANCE = new UriParser_Factory();

    @Override
    public UriParser get() {
        return new UriParser();
    }

    public static UriParser_Factory create() {
        return INSTANCE;
    }

    public static UriParser newInstance() {
        return new UriParser();
    }
}
