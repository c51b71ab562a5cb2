/*
 * Contact form screen. onCreate finds the three fields and the send button and hands the activity
 * to SendClickListener, which reads, checks and sends them. isValidEmail serves that check.
 */
package com.zenteza.newsongs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

/**
 * Contact form: name, e-mail and message, sent to the app's server by SendClickListener.
 */
public class contactus extends Activity {

    EditText nameField;
    EditText emailField;
    EditText messageField;
    Button sendButton;
    /**
     * After a send these hold the submitted values. ContactTest checks nameText and messageText.
     */
    String nameText;
    String emailText;
    String messageText;
    /**
     * Stays null until a send starts, and ContactTest expects it to be null after refused forms.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        nameField = (EditText) findViewById(R.id.contact_name);
        emailField = (EditText) findViewById(R.id.contact_email);
        messageField = (EditText) findViewById(R.id.contact_message);
        sendButton = (Button) findViewById(R.id.contact_send);
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
