/*
 * Opens the debug activity when the device is shaken. setup makes this manager the listener of
 * both the lifecycle observer and the shake handler, registers the observer and sets the enabled
 * flag. Afterwards, resumes register the shake handler and pauses unregister it. A shake navigates
 * only when the flag is set and no debug activity is in the stack.
 */
package com.renretix.logger.businesslogic.components.shake

import android.app.Application
import com.renretix.logger.businesslogic.components.shake.event.ShakeEventHandler
import com.renretix.logger.businesslogic.components.shake.event.ShakeListener
import com.renretix.logger.businesslogic.components.shake.lifecycle.ActivityShakeLifeCycleObserver
import com.renretix.logger.businesslogic.components.shake.lifecycle.ShakeLifeCycleListener
import com.renretix.logger.commons.flows.LoggerFlows
import java.util.concurrent.atomic.AtomicBoolean

public class ShakeManager(
    private val shakeEventHandler: ShakeEventHandler,
    private val activityShakeLifeCycleObserver: ActivityShakeLifeCycleObserver,
    private val loggerFlows: LoggerFlows,
    private val application: Application
) : ShakeListener, ShakeLifeCycleListener {

    private var enabled: AtomicBoolean = AtomicBoolean(false)

    override fun onActivityPause() {
        shakeEventHandler.unregister()
    }

    override fun onActivityResume() {
        shakeEventHandler.register()
    }

    override fun onShake() {
        if (!isDebugActivityShowed() && enabled.get()) {
            loggerFlows.gotoDebugActivity(application)
        }
    }

    /**
     * The flag check makes repeated calls skip rewiring while the manager is enabled.
     */
    public fun setup() {
        if (enabled.get().not()) {
            activityShakeLifeCycleObserver.shakeLifeCycleListener = this
            activityShakeLifeCycleObserver.register()
            shakeEventHandler.shakeListener = this
            enabled.set(true)
        }
    }

    /**
     * Only lowers the flag, so later shakes are ignored while the listeners stay attached.
     */
    public fun clear() {
        enabled.set(false)
    }

    private fun isDebugActivityShowed(): Boolean =
        activityShakeLifeCycleObserver.isDebugInStackActivities
}
