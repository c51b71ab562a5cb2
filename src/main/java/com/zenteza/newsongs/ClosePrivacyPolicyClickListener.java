/*
 * Closes the privacy policy screen, and first records the "never show again" choice in the
 * activity's preferences when the box is ticked.
 */
package com.zenteza.newsongs;

import android.view.View;

/**
 * Close button of the privacy policy screen: with "never show again" checked it stores
 * "showdialog" = "1", then it closes the screen.
 */
class ClosePrivacyPolicyClickListener implements View.OnClickListener {
    final PrivacyPolicy privacyPolicy;

    ClosePrivacyPolicyClickListener(PrivacyPolicy p_privacyPolicy) {
        this.privacyPolicy = p_privacyPolicy;
    }

    @Override
    public void onClick(View v) {
        if (privacyPolicy.neverShowAgain.isChecked()) {
            // commit writes the value synchronously, so it is stored before the screen finishes.
            // An unticked box writes nothing, so an earlier "1" stays.
            privacyPolicy.preferences.edit().putString("showdialog", "1").commit();
        }
        privacyPolicy.finish();
    }
}
