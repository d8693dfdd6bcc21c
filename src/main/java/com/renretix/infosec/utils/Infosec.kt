/*
 * Declares one operation that reports a rooted device, given a Context.
 */
package com.renretix.infosec.utils

import android.content.Context

interface Infosec {

    fun reportRootedDeviceIfNeeded(context: Context)
}
