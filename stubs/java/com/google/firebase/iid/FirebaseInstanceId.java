// Stand-in for Firebase Instance ID (com.google.firebase.iid): hands out this install's push token,
// a random id made once and kept in the app's SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import se.cyroza.android.App;

public class FirebaseInstanceId {

	private static final String PREFS = "firebase_instance_id";
	private static final String KEY_TOKEN = "token";
	private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

	public static FirebaseInstanceId getInstance() {
		return INSTANCE;
	}

	public synchronized String getToken() {
		SharedPreferences prefs = App.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String token = prefs.getString(KEY_TOKEN, null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_TOKEN, token).apply();
		}
		return token;
	}
}
