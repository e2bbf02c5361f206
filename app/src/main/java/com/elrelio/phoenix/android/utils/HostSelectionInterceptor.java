/*
 * Rewrites the target of each outgoing OkHttp request according to a process-wide setting chosen
 * by changeHost. changeHost stores the account type and picks the production host, the demo host
 * or a value supplied by the caller. intercept reads both values under the class lock. If a host
 * is set, it either swaps the scheme and host or, for local accounts, prefixes the request's
 * remaining URL with the stored value. When no host is set, requests pass through unchanged.
 */
package com.elrelio.phoenix.android.utils;

import com.elrelio.phoenix.android.domain.bean.AccountBean;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostSelectionInterceptor implements Interceptor {

    public static String mHost;
    public static int mAccountType;

    public static final String SCHEME = "https";
    public static final String PROD_LIMBO_HOST = "api.prod-host.example";
    public static final String DEMO_LIMBO_HOST = "api.demo-host.example";

    public static synchronized void setHost(final String host) {
        HostSelectionInterceptor.mHost = host;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final String host;
        final int accountType;
        // Both fields are read together under the lock that the static setters hold, so one
        // request never mixes the account type from one changeHost call with the host from
        // another.
        synchronized (HostSelectionInterceptor.class) {
            host = mHost;
            accountType = mAccountType;
        }
        if (null != host) {
            HttpUrl newUrl;

            // Everything after the first occurrence of the original host is appended to the stored
            // value, including port, path and query. A stored value B and a request for
            // "/v1/items?page=2" give B + "/v1/items?page=2".
            if (accountType == AccountBean.ACCOUNT_LOCAL) {
                // mHost holds a full base URL: keep everything after the original host
                final String hostKey = request.url().host();
                final String fullUrl = request.url().url().toString();
                String urlAfterHost = fullUrl.substring(fullUrl.indexOf(hostKey) + hostKey.length());
                newUrl = HttpUrl.parse(host + urlAfterHost);
            }
            else {
                // Other account types keep the port, path and query but force the https scheme.
                HttpUrl.Builder builder = request.url().newBuilder();
                builder.scheme(SCHEME);
                builder.host(host);
                newUrl = builder.build();
            }

            Request.Builder builder = request.newBuilder();
            builder.url(newUrl);
            request = builder.build();
        }

        return chain.proceed(request);
    }

    public static synchronized void changeHost(final int accountType, final String host) {
        mAccountType = accountType;

        // An account type that matches no case still updates mAccountType but leaves mHost
        // unchanged.
        switch (accountType) {
            case AccountBean.ACCOUNT_PROD:
                HostSelectionInterceptor.setHost(PROD_LIMBO_HOST);
                break;
            case AccountBean.ACCOUNT_DEMO:
                HostSelectionInterceptor.setHost(DEMO_LIMBO_HOST);
                break;
            case AccountBean.ACCOUNT_LOCAL:
                HostSelectionInterceptor.setHost(host);
                break;
        }
    }
}
