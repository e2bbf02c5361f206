// Stand-in for Stetho's com.facebook.stetho.okhttp3.StethoInterceptor (stetho-okhttp3, which no
// registry serves).
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stetho shows an app's traffic in a desktop browser's developer tools. Here there is no
 * inspector to report to, so the interceptor passes each request on unchanged.
 */
public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
