/*
 * Injectable class whose method calls the given callback synchronously, always with false.
 */
package com.renretix.configuration

import com.renretix.fwf.businesslogic.executor.FwfExecutor

import javax.inject.Inject

class ConfigMigration @Inject constructor() {
    @Inject
    lateinit var fwfExecutor: FwfExecutor

    fun hideResetPasswordOption(success: (Boolean) -> Unit) { success(false) }
}
