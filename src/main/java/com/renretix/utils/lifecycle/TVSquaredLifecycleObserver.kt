/*
 * Starts a TVSquared collector for each owner when it is created and keeps it in a map until that
 * owner is destroyed. A collector starts only if the session has a country code and the helper
 * builds one.
 */
package com.renretix.utils.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.renretix.commons.properties.SessionProperties
import com.renretix.handlers.TVSquaredCollector
import com.renretix.handlers.TVSquaredCollectorHelper

class TVSquaredLifecycleObserver(
    val sessionProperties: SessionProperties
) : LifecycleObserver {

    private var collectors: MutableMap<String, TVSquaredCollector> = mutableMapOf()

    /**
     * The class name plus the identity hash, such as "MainActivity@1b2c3d", tells apart two live
     * instances of the same screen that share this observer.
     */
    private fun getSourceIdentifier(source: LifecycleOwner): String {
        return source.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(source))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createListener(source: LifecycleOwner) {
        val countryId = sessionProperties.countryCode
        countryId?.let {
            // The owner must also be a Context for this cast to succeed.
            val collector = TVSquaredCollectorHelper.buildTVSquaredCollector(it, source as Context)
            collector?.let {
                collectors[getSourceIdentifier(source)] = collector
                it.track()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyListener(source: LifecycleOwner) {
        collectors.remove(getSourceIdentifier(source))
    }
}
