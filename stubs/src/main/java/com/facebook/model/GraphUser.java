/*
 * Stand-in for the Facebook SDK 3 Graph API user: only the members the callers read (names and
 * the user's JSON object as the Graph API returned it).
 */
package com.facebook.model;

import org.json.JSONObject;

public interface GraphUser {

    String getFirstName();

    String getLastName();

    JSONObject getInnerJSONObject();
}
