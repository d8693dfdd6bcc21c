/*
 * Maps the platform reported by AppProperties, resolved lazily from Koin's root scope, to display
 * names and to platform-suffixed drawables set on views. Callers reach it through static members.
 */
package com.renretix.wallet.infrastructure

import android.widget.ImageView
import android.widget.TextView
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.models.extensions.isNull
import org.koin.core.KoinComponent

object FlavourManager : KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * The lazy lookup defers Koin resolution until first access, so AppProperties must be
     * registered before any member here is used.
     */
    private val appProperties: AppProperties by lazy { rootScope.get<AppProperties>() }

    @JvmStatic
    val appName: String
        get() {
            // A null platform returns an empty string before the when is reached.
            if (appProperties.getAppPlatform().isNull()) return ""
            return when (appProperties.getAppPlatform()) {
                AppPlatform.APP24 -> "Appetito24"
                AppPlatform.DOMI -> "Domicilios"
                AppPlatform.PEYA -> "RenreTix"
            }
        }

    @JvmStatic
    val walletName: String
        get() {
            if (appProperties.getAppPlatform().isNull()) return ""
            return when (appProperties.getAppPlatform()) {
                AppPlatform.APP24 -> "A24"
                AppPlatform.DOMI -> "Domicilios"
                AppPlatform.PEYA -> "RenreTix"
            }
        }

    @JvmStatic
    fun setDrawable(imgView: ImageView, resName: String) {
        val res = imgView.resources
        val pkgName = imgView.context.packageName

        // The resource name is resName plus _app24 or _domi, so "logo" becomes "logo_domi"; any
        // other platform leaves the image untouched. getIdentifier returns 0 when no such drawable
        // exists.
        when {
            appProperties.getAppPlatform() == AppPlatform.APP24 -> {
                imgView.setImageResource(
                    res.getIdentifier(
                        resName + "_app24",
                        "drawable",
                        pkgName
                    )
                )
            }
            appProperties.getAppPlatform() == AppPlatform.DOMI -> {
                imgView.setImageResource(
                    res.getIdentifier(
                        resName + "_domi",
                        "drawable",
                        pkgName
                    )
                )
            }
        }
    }

    @JvmStatic
    fun setTextViewDrawable(txtView: TextView, resName: String) {
        val res = txtView.resources
        val pkgName = txtView.context.packageName
        // Only APP24 gets a left compound drawable; the other platforms leave the TextView's
        // drawables as they are.
        if (appProperties.getAppPlatform() == AppPlatform.APP24) {
            txtView.setCompoundDrawablesWithIntrinsicBounds(
                res.getDrawable(
                    res.getIdentifier(
                        resName + "_app24",
                        "drawable",
                        pkgName
                    ), null
                ), null, null, null
            )
        }
    }
}
