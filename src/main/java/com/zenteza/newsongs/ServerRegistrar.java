/*
 * Sends a device's push id to the app's server as a form POST, and stores with GCMRegistrar
 * whether the server now holds it. register posts name, email and regId to register.php, and
 * unregister posts regId alone to unregister.php. Both block on the network, so callers such as
 * RegisterTask run them off the UI thread.
 */
package com.zenteza.newsongs;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Registers and unregisters this device's push id on the app's server, and records the outcome
 * with GCMRegistrar.
 */
public final class ServerRegistrar {

    /**
     * Base address. Each call appends its script name to it.
     */
    static final String SERVER_URL = "http://www.appmaker.example/Chat%20App/phpfiles/";

    static void register(Context context, String name, String email, String regId) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("name", name));
        nameValuePairs.add(new BasicNameValuePair("email", email));
        nameValuePairs.add(new BasicNameValuePair("regId", regId));
        // The flag becomes true only when the POST got status 200. A failed request or any other
        // status records false.
        GCMRegistrar.setRegisteredOnServer(context, post(SERVER_URL + "register.php", nameValuePairs));
    }

    static void unregister(Context context, String regId) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("regId", regId));
        post(SERVER_URL + "unregister.php", nameValuePairs);
        // false is recorded whatever the server answered, because the result of post is not used
        // here.
        GCMRegistrar.setRegisteredOnServer(context, false);
    }

    /** Posts the fields as a form; true when the server answered 200. */
    private static boolean post(String url, List<NameValuePair> nameValuePairs) {
        try {
            // A new client is made for every call, so nothing is shared between requests.
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            return response.getStatusLine().getStatusCode() == 200;
        } catch (Exception e) {
            // Every failure, from building the form body to the network call, ends here and counts
            // as not registered.
            Log.i("HTTP Failed", e.toString());
            return false;
        }
    }
}
