/*
 * Initializes Firebase for the given Application; the private constructor leaves the companion's
 * start as the only entry point.
 */
package com.renretix.notifications

import android.app.Application
import com.google.firebase.FirebaseApp

internal class NotificationHandler private constructor() {

    companion object {
        fun start(context: Application) {
            FirebaseApp.initializeApp(context)
        }
    }
}
