/*
 * Delivers each silent-push intent to listeners held through weak references, so registering does
 * not keep a listener alive. One object serves listeners as SilentPushManager and the push source
 * as SilentPushUpdater.
 */
package com.renretix.notifications.businesslogic.push

import android.content.Intent
import java.lang.ref.WeakReference

class SilentPushManagerImpl : SilentPushManager, SilentPushUpdater {

    private val silentPushCallbackList = mutableListOf<WeakReference<SilentPush>>()

    override fun addCallback(silentPush: SilentPush) {
        silentPushCallbackList.add(WeakReference(silentPush))
    }

    override fun onSilentPushUpdater(intent: Intent?) {
        val it = silentPushCallbackList.iterator()
        while (it.hasNext()) {
            // Entries whose listener has been collected are skipped here but stay in the list.
            it.next().get()?.onReceiveSilentPush(intent)
        }
    }

    override fun removeCallback(silentPush: SilentPush) {
        val it = silentPushCallbackList.iterator()
        while (it.hasNext()) {
            // Identity comparison removes every entry for that object, including duplicates from
            // repeated registration.
            if (it.next().get() === silentPush) {
                it.remove()
            }
        }
    }
}
