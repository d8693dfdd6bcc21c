package com.renretix.presenters.checkout.deviceinfo

import android.content.Context
import android.os.Build

/** The application version and device an order is sent from. */
class DeviceInformationHelper(private val context: Context) {
    fun getDeviceInfo(): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "Android $versionName (${Build.MANUFACTURER} ${Build.MODEL}, SDK ${Build.VERSION.SDK_INT})"
    }
}
