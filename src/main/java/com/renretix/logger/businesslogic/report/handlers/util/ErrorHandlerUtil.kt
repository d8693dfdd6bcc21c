/*
 * Turns a class name into a module name for error reporting. The class comes from the current
 * caller's stack frame, an Activity's runtime class or a Throwable's deepest cause, and each path
 * ends in the private String.getModule, which reads the package segment after the root package.
 */
package com.renretix.logger.businesslogic.report.handlers.util

import android.app.Activity

interface ErrorHandlerUtil {

    /**
     * Takes the module from the frame that called this method in the current thread's stack trace.
     */
    fun getCallerModuleName(): String {
        val thread = Thread.currentThread()
        val traceElements = thread.stackTrace
        // Frames run innermost first, so the frame after the last getCallerModuleName entry is its
        // caller; with no match, -1 + 1 reads frame 0.
        val callerIndex = traceElements.indexOfLast { it.methodName == "getCallerModuleName" } + 1
        val callerClass = traceElements.getOrNull(callerIndex)?.className ?: UNKNOWN
        return callerClass.getModule()
    }

    fun Activity.getModule(): String {
        val callerClass = javaClass.name
        return callerClass.getModule()
    }

    fun Throwable.getModule(): String {
        val cause = getPrincipalCause(this)
        val callerClass = cause.getCallerClass()
        return callerClass.getModule()
    }

    /**
     * Recurses to the end of the cause chain: A caused by B caused by C gives C, and a throwable
     * without a cause returns itself.
     */
    fun getPrincipalCause(cause: Throwable): Throwable = cause.cause?.let { getPrincipalCause(it) } ?: cause

    fun Activity.isPeyaActivity(): Boolean {
        val callerClass = javaClass.name
        return callerClass.isPeyaModule()
    }

    fun setupModuleName() {}

    fun clearModuleName() {}

    private fun Throwable.getCallerClass(): String {
        val elements = stackTrace
        return elements.getOriginClassName()
    }

    private fun Array<StackTraceElement>.getOriginClassName(): String {
        return if (isNotEmpty()) this[0].className else UNKNOWN
    }

    private fun String.isPeyaModule(): Boolean = startsWith(PRINCIPAL_PACKAGE)

    /**
     * Examples: "com.renretix.activities.Main" gives "mobile app"; "com.renretix.cart.ui.X"
     * gives "cart"; "com.renretix.staging.cart.X" gives "cart".
     */
    private fun String.getModule(): String {
        // The activities prefix also starts with the root package, so it must be tested first or
        // it would give "activities".
        return if (startsWith(ACTIVITY_PACKAGE_MOBILE)) {
            MOBILE_APP_MODULE
        } else if (startsWith(PRINCIPAL_PACKAGE)) {
            val packages = split(".")
            // Flavor names match at any segment, not only at index 2.
            val moduleIndex = if (packages.contains(STAGING_FLAVOR) || packages.contains(NIGHT_FLAVOR)) 3 else 2
            return packages[moduleIndex]
        } else {
            return UNKNOWN
        }
    }

    companion object {
        private const val PRINCIPAL_PACKAGE = "com.renretix"
        private const val MOBILE_APP_MODULE = "mobile app"
        private const val ACTIVITY_PACKAGE_MOBILE = "$PRINCIPAL_PACKAGE.activities"
        private const val STAGING_FLAVOR = "staging"
        private const val NIGHT_FLAVOR = "night"
        private const val UNKNOWN = "Unknown"
    }
}
