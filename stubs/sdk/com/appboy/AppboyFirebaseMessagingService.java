// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): its
// Firebase messaging service. With no notification display of its own, it does what the SDK does
// for every push it receives: broadcasts <package>.intent.APPBOY_PUSH_RECEIVED to the app, with
// the push's data as extras.
package com.appboy;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String PUSH_RECEIVED_SUFFIX = ".intent.APPBOY_PUSH_RECEIVED";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        sendBroadcast(new Intent(getPackageName() + PUSH_RECEIVED_SUFFIX).setPackage(getPackageName()).putExtras(extras));
    }

    @Override
    public void onNewToken(String token) {
        Appboy.getInstance(this).registerAppboyPushMessages(token);
    }
}
