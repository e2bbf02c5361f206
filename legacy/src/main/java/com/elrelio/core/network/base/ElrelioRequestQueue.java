/*
 * A Volley RequestQueue fixed at four network dispatcher threads.
 */
package com.elrelio.core.network.base;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

public class ElrelioRequestQueue extends RequestQueue {

    public ElrelioRequestQueue(final Cache cache, final Network network) {
        super(cache, network, 4);
    }
}
