/*
 * Wraps a SharedPreferences instance with typed getters and setters. Every put commits
 * synchronously, while delete and the wipe inside clear use the asynchronous apply. clear keeps
 * chosen keys by reading all values first, wiping the store, and then writing those keys back
 * according to their runtime type.
 */
package com.elrelio.phoenix.android.domain.content;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharedPreferencesImpl {

    public SharedPreferences mPreferences;

    public SharedPreferencesImpl(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    @SuppressLint("ApplySharedPref")
    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValues) {
        return mPreferences.getString(key, defValues);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return mPreferences.getStringSet(key, defValues);
    }

    @SuppressLint("ApplySharedPref")
    public void putStringInSet(String key, String value) {
        // copy: the set returned by the preferences must not be modified
        Set<String> values = new HashSet<>(getStringSet(key, new HashSet<>()));
        // Adding a value that is already present leaves the set unchanged, but the set is still
        // committed.
        values.add(value);
        mPreferences.edit().putStringSet(key, values).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int defValues) {
        return mPreferences.getInt(key, defValues);
    }

    public boolean getBoolean(String key, boolean defValues) {
        return mPreferences.getBoolean(key, defValues);
    }

    @SuppressLint("ApplySharedPref")
    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    public void delete(String key) {
        // apply updates memory at once and writes to disk in the background, unlike the commit
        // used by the put methods.
        mPreferences.edit().remove(key).apply();
    }

    @SuppressLint("ApplySharedPref")
    @SuppressWarnings("unchecked")
    public void clear(String... except) {
        // The snapshot is taken before clearing and is the only source for the values written
        // back.
        Map<String,?> map = mPreferences.getAll();
        mPreferences.edit().clear().apply();
        // Each kept key is written back by its type, so an Integer 5 goes through putInt. A key
        // absent from the snapshot yields null and reaches the putString branch.
        for (String key : except) {
            Object value = map.get(key);
            if (value instanceof Integer) {
                putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                // This class has no string-set put helper, so the set is committed directly here.
                mPreferences.edit().putStringSet(key, (Set<String>) value).commit();
            } else {
                putString(key, (String) value);
            }
        }
    }

    public long getLong(String key, long defValues) {
        return mPreferences.getLong(key, defValues);
    }

    @SuppressLint("ApplySharedPref")
    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).commit();
    }

}
