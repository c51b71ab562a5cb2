// Stand-in for the old GCM client library (com.google.android.gcm), which no registry here serves:
// turns registration and message intents into the app's callbacks.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * The sender ids are ignored, and every registration error goes straight to onError, so
 * onRecoverableError is never consulted, whereas the library retries when the service is
 * unavailable.
 */
public abstract class GCMBaseIntentService extends IntentService {

	private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected void onDeletedMessages(Context context, int total) {
	}

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
			String error = intent.getStringExtra("error");
			String unregistered = intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED);
			if (error != null) {
				onError(this, error);
			} else if (unregistered != null) {
				GCMRegistrar.setRegistrationId(this, "");
				onUnregistered(this, unregistered);
			} else {
				String registrationId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
				GCMRegistrar.setRegistrationId(this, registrationId);
				onRegistered(this, registrationId);
			}
		} else if (ACTION_RECEIVE.equals(action)) {
			if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
				onDeletedMessages(this, Integer.parseInt(intent.getStringExtra("total_deleted")));
			} else {
				onMessage(this, intent);
			}
		}
	}
}
