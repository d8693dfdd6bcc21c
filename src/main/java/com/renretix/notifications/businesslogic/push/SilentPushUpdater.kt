/*
 * Entry point the push source calls with each incoming silent-push intent.
 */
package com.renretix.notifications.businesslogic.push

import android.content.Intent

interface SilentPushUpdater {
    fun onSilentPushUpdater(intent: Intent?)
}
