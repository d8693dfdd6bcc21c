/*
 * Decides whether the device looks rooted and, if it does, sends a tracking event. Build tags
 * containing "test-keys" count only when the device is not judged an emulator; after that, a
 * Superuser.apk file or an su binary counts, and the first hit wins.
 */
package com.renretix.infosec.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings.Secure.ANDROID_ID

class InfosecImpl(private val fileUtils: FileUtils,
                  private val secureWrapper: SecureWrapper,
                  private val trackingManagerWrapper: TrackingManagerWrapper,
                  private val buildWrapper: BuildWrapper): Infosec {
    /**
     * Determine whether the device is rooted
     */
    private fun isDeviceRooted(context: Context): Boolean {
        // get from build info (not trusted on emulators)
        if (!isEmulator(context)) {
            val buildTags = buildWrapper.getTags()
            // Uses a substring match, so a tag list such as "release-keys,test-keys" also matches.
            if (buildTags != null && buildTags.contains("test-keys")) {
                return true
            }
        }

        // check if /system/app/Superuser.apk is present
        val file = "/system/app/Superuser.apk"
        // Returning early here means the su paths are checked only when this file is absent.
        if (fileUtils.exists(file)) {
            return true
        }

        // check if a 'su' binary is present
        return fileUtils.exists("/system/xbin/su") || fileUtils.exists("/system/bin/su")
    }

    /**
     * Counts as an emulator when PRODUCT is "sdk" or "google_sdk", starts with "sdk_", or when
     * ANDROID_ID is null.
     */
    @SuppressLint("HardwareIds")
    private fun isEmulator(context: Context) = secureWrapper.getString(context, ANDROID_ID).let {
        (buildWrapper.getProduct()?.startsWith("sdk_") == true
                || "sdk" == buildWrapper.getProduct()
                || "google_sdk" == buildWrapper.getProduct()
                || it == null)
    }

    private fun trackRootedDeviceEvent() {
        trackingManagerWrapper.trackEvent(EVENT_ROOTED_DEVICE)
    }

    override fun reportRootedDeviceIfNeeded(context: Context) {
        // Each call that finds a root sign sends one more event.
        if (isDeviceRooted(context)) {
            trackRootedDeviceEvent()
        }
    }

    companion object {
        const val EVENT_ROOTED_DEVICE = "device_rooted"
    }
}
