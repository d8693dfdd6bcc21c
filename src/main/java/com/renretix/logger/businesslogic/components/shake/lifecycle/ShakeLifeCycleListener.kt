package com.renretix.logger.businesslogic.components.shake.lifecycle

/**
 * Told when an activity comes to the front or leaves it, so the shake sensor listens only then.
 */
interface ShakeLifeCycleListener {
    fun onActivityResume()
    fun onActivityPause()
}
