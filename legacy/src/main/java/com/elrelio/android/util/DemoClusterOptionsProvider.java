package com.elrelio.android.util;

import android.content.res.Resources;

import com.androidmapsextensions.DefaultClusterOptionsProvider;

/**
 * Look of the grouped markers on the network map: the maps library's own cluster icons, which show
 * how many members each group holds.
 */
public class DemoClusterOptionsProvider extends DefaultClusterOptionsProvider {

    public DemoClusterOptionsProvider(Resources resources) {
        super(resources);
    }
}
