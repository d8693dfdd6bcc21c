/*
 * Implements the debug actions by wiping this app's user data through ActivityManager and clearing
 * the Fwf repository.
 */
package com.renretix.logger.businesslogic.viewmodels.debug

import android.app.ActivityManager
import android.content.Context
import com.renretix.models.fwf.FwfRepository

class DebugViewModelImpl(
    private val context: Context,
    private val fwfRepository: FwfRepository
) : DebugViewModel() {

    override fun clearAppData() {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.clearApplicationUserData()
    }

    override fun clearFwf() {
        // Only a NullPointerException from clearData is caught and printed; anything else reaches
        // the caller.
        try {
            fwfRepository.clearData()
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
        }
    }
}
