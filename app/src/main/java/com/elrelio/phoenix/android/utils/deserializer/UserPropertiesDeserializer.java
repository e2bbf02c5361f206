/*
 * Turns a JSON object with up to three sections, keyed APPSFLYER, FIREBASE and KRUX, into a
 * UserPropertiesBean holding one string map per section. Each section is read independently by
 * readMap and handed to the bean through its setters. A root that is not a JSON object makes
 * getAsJsonObject throw, and nothing here catches it.
 */
package com.elrelio.phoenix.android.utils.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.elrelio.phoenix.android.domain.bean.UserPropertiesBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserPropertiesDeserializer implements JsonDeserializer<UserPropertiesBean> {

    public static final String KEY_APPSFLYER = "APPSFLYER";
    public static final String KEY_FIREBASE = "FIREBASE";
    public static final String KEY_KRUX = "KRUX";

    @Override
    public UserPropertiesBean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        JsonObject rootJsonObject = jsonElement.getAsJsonObject();
        Map<String, String> appsFlyerProperties = readMap(rootJsonObject.get(KEY_APPSFLYER));
        Map<String, String> firebaseProperties = readMap(rootJsonObject.get(KEY_FIREBASE));
        Map<String, String> kruxProperties = readMap(rootJsonObject.get(KEY_KRUX));

        UserPropertiesBean userPropertiesBean = new UserPropertiesBean();
        userPropertiesBean.setAppsFlyerProperties(appsFlyerProperties);
        userPropertiesBean.setFirebaseProperties(firebaseProperties);
        userPropertiesBean.setKruxProperties(kruxProperties);

        return userPropertiesBean;
    }

    /**
     * Returns null, not an empty map, for an absent or JSON null section, so an empty object {} is
     * the only way to get an empty map; any other non-object section throws IllegalStateException.
     */
    private Map<String, String> readMap(JsonElement jsonElement) {

        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Map<String, String> jsonMap = new HashMap<>();

        for (Map.Entry<String, JsonElement> jsonValue : jsonObject.entrySet()) {
            String key = jsonValue.getKey();
            // Primitive values are stored as their text, so 5 becomes "5" and true becomes "true";
            // a nested object or JSON null value throws and aborts the whole deserialization.
            String value = jsonValue.getValue().getAsString();
            jsonMap.put(key, value);
        }

        return jsonMap;
    }
}
