package com.elrelio.core.util.common;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.TextView;

import java.util.Set;

/**
 * String helpers shared by the whole application.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, the empty string and blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** True when both are null or equal. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The text with its first letter in upper case (null and "" unchanged). */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    public static boolean isEmail(String s) {
        return isNotEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return isNotEmpty(s) && Patterns.PHONE.matcher(s.trim()).matches();
    }

    public static boolean isUrl(String s) {
        return isNotEmpty(s) && Patterns.WEB_URL.matcher(s.trim()).matches();
    }

    /**
     * Returns the text between the first openTag and the closeTag after it; the whole string when
     * the tags are not there, null for null.
     */
    public static String getStringFromHTMLTag(String s, String openTag, String closeTag) {
        if (s == null) {
            return null;
        }
        final int start = s.indexOf(openTag);
        if (start < 0) {
            return s;
        }
        final int from = start + openTag.length();
        final int end = s.indexOf(closeTag, from);
        return end < 0 ? s.substring(from) : s.substring(from, end);
    }

    /**
     * Shows the HTML text in the view, its links clickable, and returns the first web address
     * found in the text (null when there is none).
     */
    public static String getSpannedString(TextView textView, String html, Context context) {
        if (isEmpty(html)) {
            return null;
        }
        final Spanned spanned = Html.fromHtml(html);
        textView.setText(spanned);
        final Spannable text = new SpannableString(spanned);
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // Only a text with links takes the taps, so a tap on another reaches the view under it.
        if (links.length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            Linkify.addLinks(text, Linkify.WEB_URLS);
            links = text.getSpans(0, text.length(), URLSpan.class);
        }
        return links.length > 0 ? links[0].getURL() : null;
    }

    /** "{key=value, ...}" of a bundle, for the logs. */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        final Set<String> keys = bundle.keySet();
        final StringBuilder sb = new StringBuilder("{");
        for (String key : keys) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }
}
