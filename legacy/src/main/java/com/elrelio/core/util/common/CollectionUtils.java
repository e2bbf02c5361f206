/*
 * Treats null like an empty collection, so isNotEmpty returns false for both.
 */
package com.elrelio.core.util.common;

import java.util.Collection;

/**
 * Null-safe emptiness checks for collections and arrays.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * There is no array isEmpty; this returns false for a null array and for a zero-length array.
     */
    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}
