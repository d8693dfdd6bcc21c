/*
 * Provides the Tracker from Koin's root scope when invoked, with an optional qualifier and
 * optional parameters fixed at construction.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import android.content.ComponentCallbacks
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectTracker(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Tracker> {

    /**
     * The component yields the Koin instance, and the root scope then looks Tracker up by class
     * together with the stored qualifier.
     */
    override fun invoke(): com.renretix.useraccount.v2.delivery.utils.tracking.Tracker {
        val koin = component.getKoin()
        val rootScope = koin.rootScope
        return rootScope.get(
            Tracker::class,
            qualifier,
            parameters
        )
    }
}
