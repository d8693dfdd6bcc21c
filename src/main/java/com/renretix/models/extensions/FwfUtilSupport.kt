/*
 * Static entry points for Java callers, forwarding to the nullable FwfUtil extension functions.
 */
package com.renretix.models.extensions

import com.renretix.models.models.utils.FwfUtil
import kotlin.jvm.JvmStatic

object FwfUtilSupport {
    @JvmStatic
    fun isEnable(fwfUtil: FwfUtil?) = fwfUtil.isEnable()

    @JvmStatic
    fun trackState(fwfUtil: FwfUtil?) = fwfUtil.trackState()
}
