package com.renretix.baseui.deprecated.interfaces

/**
 * Crash-log context that the base screens refresh on resume.
 */
interface FabricLogHelperI {

    fun setDeepLinkFail(dynamicLinkData: String?, baseURL: String?, dynamicLinkError: Exception?)

    fun updateContext()
}
