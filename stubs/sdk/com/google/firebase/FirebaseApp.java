// Stand-in for Firebase's core (com.google.firebase:firebase-common, not served by the registry):
// the app initialisation that the app calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
