// Stand-in for the old GCM client library (com.google.android.gcm), which no registry here serves:
// registration makes a local id and hands it to the app's GCMIntentService, as the real service would.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * register ignores its sender ids, which the library sends to the GCM service, and stores nothing
 * itself. getRegistrationId stays empty until the app's GCMIntentService has handled the intent,
 * and each register call makes a new random id.
 */
public final class GCMRegistrar {

	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";
	private static final String PROPERTY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	public static void checkDevice(Context context) {
		// Every device passes.
	}

	public static void checkManifest(Context context) {
		// Every manifest passes.
	}

	public static String getRegistrationId(Context context) {
		return getPreferences(context).getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		String registrationId = UUID.randomUUID().toString();
		Intent intent = serviceIntent(context);
		intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
		context.startService(intent);
	}

	public static void unregister(Context context) {
		Intent intent = serviceIntent(context);
		intent.putExtra(EXTRA_UNREGISTERED, getRegistrationId(context));
		context.startService(intent);
	}

	public static boolean isRegisteredOnServer(Context context) {
		return getPreferences(context).getBoolean(PROPERTY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		getPreferences(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
	}

	public static void onDestroy(Context context) {
		// Nothing to release.
	}

	static void setRegistrationId(Context context, String registrationId) {
		getPreferences(context).edit().putString(PROPERTY_REG_ID, registrationId).commit();
	}

	private static Intent serviceIntent(Context context) {
		Intent intent = new Intent(ACTION_REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		return intent;
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
