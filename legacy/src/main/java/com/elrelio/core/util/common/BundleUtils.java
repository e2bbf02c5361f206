/*
 * Copies a Bundle into a HashMap, putting the object that Bundle.get returns for each key.
 */
package com.elrelio.core.util.common;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BundleUtils {

    /**
     * A null bundle throws NullPointerException at keySet, and an empty bundle gives an empty map.
     */
    public static Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>(); 
        for (String key: bundle.keySet()) { 
            map.put(key, bundle.get(key)); 
        }
        return map;
    }
    
    private class MapBuilder {
        private Map<String, Object> params = new HashMap<>();

        private Map<String, Object> build(String key, String value){
            params.put(key, value);
            return params;
        }
    }
}
