/*
 * Implements ContextWrapperI by reporting Appboy as disabled and doing nothing in onStart.
 */
package com.renretix.home.module.baseui.wrapper

import android.content.Context
import com.renretix.baseui.deprecated.interfaces.ContextWrapperI
import com.renretix.models.models.Session

class BaseContextWrapper(
    private val context: Context,
    private val session: Session
): ContextWrapperI {

    override fun isAppboyEnabled(): Boolean {
        return false
    }

    /**
     * The class name passed in is ignored.
     */
    override fun onStart(className: String) {}

    companion object {
        private const val PROFILE_CLASS_NAME = "RestaurantDetailActivity"
    }

}
