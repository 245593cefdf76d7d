// Stand-in for Stripe's Token: a token's id, made by the token server or read from its JSON.
package com.stripe.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {
	private final String id;

	public Token(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public static Token fromString(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			return "token".equals(object.optString("object")) ? new Token(object.getString("id")) : null;
		} catch (JSONException e) {
			return null;
		}
	}
}
