/*
 * Receives push messages through the Firebase messaging service and passes each one to
 * PreferencesApi.handleMessage. handleIntent only defers to the base class, and the overridden e
 * has an empty body.
 */
package com.selroren.app.di;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import messaging.RemoteMessage;

import preferences.PreferencesApi;

public class SelrorenMessagingService extends FirebaseMessagingService {

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    public void e(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every received message goes to PreferencesApi first, whether or not it carries a
        // notification payload.
        PreferencesApi.handleMessage(remoteMessage);

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().title;
        }
    }
}
