/*
 * Wraps Uri.parse in an injectable class, with one instance per PerElrelioView scope, so callers
 * get parsing through injection.
 */
package com.elrelio.phoenix.android.utils;

import android.net.Uri;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;

import javax.inject.Inject;

/**
 * One instance per PerElrelioView scope.
 */
@PerElrelioView
public class UriParser {

    @Inject
    public UriParser() {
    }

    public Uri parseUri(String url) {
        return Uri.parse(url);
    }
}
