/*
 * Runs the server registration of a push id off the UI thread. When it ends, it clears
 * MainActivity's registerTask field.
 */
package com.zenteza.newsongs;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Registers this device on the app's server in the background, then clears the activity's
 * reference to the task.
 */
class RegisterTask extends AsyncTask<Void, Void, Void> {
    final Context context;
    final MainActivity activity;
    final String regId;

    RegisterTask(Context p_context, MainActivity p_activity, String p_regId) {
        this.context = p_context;
        this.activity = p_activity;
        this.regId = p_regId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The name and email come from MainActivity's static fields. ServerRegistrar records the
        // outcome, so the task returns nothing.
        ServerRegistrar.register(context, MainActivity.gcmUserName, MainActivity.gcmUserEmail, regId);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs on the UI thread, so the field is cleared there and not on the worker
        // thread.
        activity.registerTask = null;
    }
}
