/*
 * Subclass of org.json's JSONObject whose only constructor parses from a JSONTokener and passes
 * any JSONException on to the caller.
 */
package com.wiyun.common.utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The SDK's JSONObject.
 */
public class SafeJSONObject extends JSONObject {
	public SafeJSONObject(JSONTokener tokener) throws JSONException {
		super(tokener);
	}
}
