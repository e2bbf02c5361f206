/*
 * Three int sort modes (last name, first name, date added), plus a source-only Sort annotation
 * that lets lint limit int parameters to these values.
 */
package com.elrelio.phoenix.android.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SortUtils {

    public static final int SORT_BY_LASTNAME = 0;
    public static final int SORT_BY_FIRSTNAME = 1;
    public static final int SORT_BY_ADDED_DATE = 2;

    @IntDef({SORT_BY_LASTNAME, SORT_BY_FIRSTNAME, SORT_BY_ADDED_DATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sort {
    }
}
