/*
 * Keeps the backend's state in memory: the seed JSON object, whose top-level arrays are created
 * empty on first use and changed in place, and maps from random token strings to member uuids.
 * Every token lookup resolves the member through the "members" array, so a token gives null once
 * its member is gone from it. Bearer tokens also carry an expiry TTL seconds after issue, reset
 * tokens are removed when used, and revoke drops a member's login, bearer and legacy tokens by
 * uuid.
 */
package com.elrelio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The backend's in-memory state: the seed's JSON collections (members, contacts, requests, visits,
 * posts, conversations, companies, jobs, notifications, repository lists...) and the tokens handed
 * out since the start.
 */
public final class Store {

    /** Seconds an app bearer token lives. */
    public static final int TTL = 3600;

    final JsonObject data;

    private final Map<String, String> mLoginTokens = new HashMap<>();
    private final Map<String, String> mAuthTokens = new HashMap<>();
    private final Map<String, Long> mAuthExpiries = new HashMap<>();
    private final Map<String, String> mLegacyTokens = new HashMap<>();
    private final Map<String, String> mResetTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject seed) {
        this.data = seed;
    }

    // ---- collections

    /** The named top-level array, created empty if the seed lacks it. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    boolean remove(String name, Predicate<JsonObject> test) {
        JsonArray array = list(name);
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (test.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** The named object inside "repository" or "autocomplete" etc., as a list of objects. */
    List<JsonObject> section(String group, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject g = data.has(group) ? data.getAsJsonObject(group) : new JsonObject();
        if (g.has(name)) {
            for (JsonElement e : g.getAsJsonArray(name)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public JsonObject member(String uuid) {
        return find("members", "uuid", uuid);
    }

    public JsonObject memberByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (JsonObject m : all("members")) {
            if (email.trim().equalsIgnoreCase(str(m, "email"))) {
                return m;
            }
        }
        return null;
    }

    static String newId(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    // ---- tokens

    String newLoginToken(JsonObject member) {
        String token = "L" + UUID.randomUUID().toString().replace("-", "");
        mLoginTokens.put(token, str(member, "uuid"));
        return token;
    }

    JsonObject memberForLoginToken(String token) {
        return token == null ? null : member(mLoginTokens.get(token));
    }

    String newAuthToken(JsonObject member) {
        String token = "A" + UUID.randomUUID().toString().replace("-", "");
        mAuthTokens.put(token, str(member, "uuid"));
        mAuthExpiries.put(token, now() + TTL * 1000L);
        return token;
    }

    JsonObject memberForAuthToken(String token) {
        if (token == null || !mAuthTokens.containsKey(token) || mAuthExpiries.get(token) < now()) {
            return null;
        }
        return member(mAuthTokens.get(token));
    }

    /** Drops every token of the member that the given login or bearer token belongs to. */
    void revoke(String uuid) {
        mLoginTokens.values().removeIf(uuid::equals);
        mAuthTokens.values().removeIf(uuid::equals);
        mLegacyTokens.values().removeIf(uuid::equals);
    }

    String newLegacyToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mLegacyTokens.put(token, str(member, "uuid"));
        return token;
    }

    JsonObject memberForLegacyToken(String token) {
        return token == null ? null : member(mLegacyTokens.get(token));
    }

    String newResetToken(JsonObject member) {
        String token = "R" + UUID.randomUUID().toString().replace("-", "");
        mResetTokens.put(token, str(member, "uuid"));
        return token;
    }

    /** The member a password reset token was made for; the token is used up. */
    JsonObject useResetToken(String token) {
        return token == null ? null : member(mResetTokens.remove(token));
    }

    // ---- JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static boolean contains(JsonArray array, String value) {
        return array.contains(new JsonPrimitive(value));
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
    }
}
