/*
 * Turns a Bundle into a form-encoded query string or an HTTP form entity, and turns a query string
 * back into a Bundle. Keys with null values are dropped when encoding.
 */
package com.elrelio.core.util.common;

import android.os.Bundle;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Form encoding of request parameters.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** "k1=v1&k2=v2" of the bundle, each key and value URL-encoded; "" for null. */
    public static String encodeUrl(Bundle parameters) {
        if (parameters == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        // Pairs come out in the bundle's key-set order, which is not fixed; for example, {q="a b",
        // n=2} may give "n=2&q=a+b".
        for (String key : parameters.keySet()) {
            final Object value = parameters.get(key);
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Non-string values such as ints go through String.valueOf before encoding.
            sb.append(encode(key)).append('=').append(encode(String.valueOf(value)));
        }
        return sb.toString();
    }

    /** The keys and values of "k1=v1&k2=v2", each URL-decoded; an empty bundle for null. */
    public static Bundle decodeUrl(String s) {
        final Bundle params = new Bundle();
        if (s != null) {
            for (String pair : s.split("&")) {
                // The limit of 2 keeps any later "=" in the value, so "a=1=2" gives a -> "1=2"; a
                // pair with no "=", such as "b", is skipped.
                final String[] v = pair.split("=", 2);
                if (v.length == 2) {
                    // On a duplicate key, the later pair overwrites the earlier one.
                    params.putString(decode(v[0]), decode(v[1]));
                }
            }
        }
        return params;
    }

    /** The form body (UTF-8) of a POST, PUT or DELETE; an empty form for null. */
    public static UrlEncodedFormEntity encodePostParams(Bundle parameters) throws UnsupportedEncodingException {
        final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                final Object value = parameters.get(key);
                if (value != null) {
                    // Raw strings are stored here, because UrlEncodedFormEntity does the encoding
                    // itself.
                    pairs.add(new BasicNameValuePair(key, String.valueOf(value)));
                }
            }
        }
        return new UrlEncodedFormEntity(pairs, "UTF-8");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
