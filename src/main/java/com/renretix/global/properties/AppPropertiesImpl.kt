/*
 * Supplies this app's fixed identity values: name, domain, database name, version name and
 * parameter id. Flavor questions are passed on to BuildConfigUtils, and the Context is used only
 * for resources, the package manager and display data. Platform answers both come from the literal
 * "app24": getAppPlatform uppercases it into an enum name, and isThisPlatform compares names
 * ignoring case, so both agree on APP24.
 */
package com.renretix.global.properties

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.renretix.R
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.utils.BuildConfigUtils
import com.renretix.utils.Preferences

internal class AppPropertiesImpl(private val context: Context) : AppProperties {

    override fun getAppName() = context.getString(R.string.app_label)

    override fun getAppDomain() = "appetito24"

    override fun shouldCallConfig() = false

    override fun getAppNotificationIcon() = R.drawable.push_notification_icon

    /**
     * Debug mode follows the demo flavor, so demo builds report true and night or release builds
     * report false.
     */
    override fun isAppDebug() = isDemoFlavor()

    override fun isDemoFlavor() = BuildConfigUtils.isDemoFlavor()

    override fun isNightFlavor() = BuildConfigUtils.isNightFlavor()

    override fun getSolidityFlavor() = "google"

    /**
     * "app24" becomes "APP24" before valueOf, which throws IllegalArgumentException if AppPlatform
     * has no constant of that name.
     */
    override fun getAppPlatform(): AppPlatform = "app24".uppercase().let {
        AppPlatform.valueOf(it)
    }

    override fun isThisPlatform(platform: AppPlatform): Boolean = "app24".equals(platform.name, true)

    override fun appParamId() = "wl_android_Appetito24"

    override fun appDBName() = "app24_db_provider.db"

    override fun getVersionName() = "4.21.12.2"

    @Throws(RuntimeException::class)
    override fun getVersionCode() = try {
        context.packageManager.getPackageInfo(context.packageName, 0).let(PackageInfoCompat::getLongVersionCode)
    } catch (e: PackageManager.NameNotFoundException) {
        throw RuntimeException("Could not get package name: $e")
    }

    override fun getDeviceId() = Preferences.deviceId.toString()

    override fun getDeviceIdLegacy() = Preferences.fcmToken.toString()

    /**
     * Joins manufacturer, model, OS release, SDK level and getVersionName() with pipes, five
     * fields in that order; any exception while formatting is printed and an empty string is
     * returned instead of throwing.
     */
    override fun getDeviceData(): String {
        return try {
            String.format(
                "%s|%s|%s|%s|%s",
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.VERSION.SDK,
                getVersionName(),
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            ""
        }
    }
}
