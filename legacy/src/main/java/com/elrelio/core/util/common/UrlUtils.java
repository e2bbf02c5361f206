package com.elrelio.core.util.common;

import android.os.Bundle;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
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
        for (String key : parameters.keySet()) {
            final Object value = parameters.get(key);
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(key)).append('=').append(encode(String.valueOf(value)));
        }
        return sb.toString();
    }

    /** The form body (UTF-8) of a POST, PUT or DELETE; an empty form for null. */
    public static UrlEncodedFormEntity encodePostParams(Bundle parameters) throws UnsupportedEncodingException {
        final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                final Object value = parameters.get(key);
                if (value != null) {
                    pairs.add(new BasicNameValuePair(key, String.valueOf(value)));
                }
            }
        }
        return new UrlEncodedFormEntity(pairs, "UTF-8");
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
