/*
 * Moves MainActivity on once it receives a message whose what is 0. With an active network it
 * opens the Dashboard, finishes MainActivity and applies a scale transition. With none it shows an
 * alert whose only button, Exit, closes the screen through ExitAppDialogListener.
 */
package com.zenteza.newsongs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final MainActivity screen;

    SplashHandler(MainActivity p_screen) {
        this.screen = p_screen;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 0 is acted on; any other code reaches super.handleMessage and nothing else.
        switch (msg.what) {
        case 0:
            ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Offline there is no way forward, so the alert offers only Exit.
            if(activeNetwork == null) {
                final AlertDialog alertdialog = new AlertDialog.Builder(screen).create();
                alertdialog.setTitle("Connection Problem");
                alertdialog.setMessage("No Internet Connection");
                alertdialog.setButton("Exit", new ExitAppDialogListener(this, alertdialog));
                alertdialog.show();
            } else {
                Intent open = new Intent(screen.getApplicationContext(), Dashboard.class);
                screen.startActivity(open);
                screen.finish();
                // overridePendingTransition takes effect only right after startActivity or finish,
                // so it follows both calls here.
                screen.overridePendingTransition(R.anim.scale, R.anim.scale);
            }
        }
        super.handleMessage(msg);
    }
}
