/*
 * Receives a silent push intent, and that intent may be null.
 */
package com.renretix.notifications.businesslogic.push

import android.content.Intent

interface SilentPush {
    fun onReceiveSilentPush(intent: Intent?)
}
