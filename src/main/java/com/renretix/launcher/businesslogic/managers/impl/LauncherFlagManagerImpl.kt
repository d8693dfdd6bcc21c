/*
 * Wraps the flag repository: writes are handed to launchTask, and reads block until the repository
 * answers.
 */
package com.renretix.launcher.businesslogic.managers.impl

import com.renretix.commons.util.functions.launchTask
import com.renretix.launcher.businesslogic.managers.LauncherSupportFlagManager
import com.renretix.launcher.services.repositories.LauncherFlagsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class LauncherFlagManagerImpl(private val launcherFlagsRepository: LauncherFlagsRepository) :
    LauncherSupportFlagManager {

    override fun addEnableValue(flag: String, enable: Boolean) {
        // The write is handed to launchTask, and no result or failure from it is returned to the
        // caller.
        launchTask { launcherFlagsRepository.addEnableValue(flag, enable) }
    }

    /**
     * runBlocking holds the calling thread until the IO-dispatched read finishes, which gives
     * non-suspending callers a plain Boolean.
     */
    override fun isEnable(flag: String): Boolean = runBlocking(Dispatchers.IO) {
        launcherFlagsRepository.isEnable(flag)
    }
}
