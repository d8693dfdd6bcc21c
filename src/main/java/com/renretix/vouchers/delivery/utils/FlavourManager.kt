/*
 * Picks per-platform branding, meaning the app display name and drawable variants, from the
 * platform reported by AppProperties. AppProperties is fetched lazily from Koin's root scope on
 * first use, so Koin must be started before either method runs.
 */
package com.renretix.vouchers.delivery.utils

import android.widget.ImageView
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import org.koin.core.KoinComponent

object FlavourManager : KoinComponent {

    @Suppress("MemberVisibilityCanBePrivate")
    private val appProperties: AppProperties by lazy {
         getKoin().rootScope.get<AppProperties>()
    }

    @JvmStatic
    fun getAppName(): String =
        when (appProperties.getAppPlatform()) {
            AppPlatform.APP24 -> "Appetito24"
            AppPlatform.DOMI -> "Domicilios"
            AppPlatform.PEYA -> "RenreTix"
        }

    @JvmStatic
    fun setDrawable(imgView: ImageView, resName: String) {
        val resId: Int
        val resources = imgView.resources
        val pkgName = imgView.context.packageName
        // Drawables are looked up by name. For resName "ic_logo", DOMI loads "ic_logo_domi", APP24
        // loads "ic_logo_app24" and PEYA loads the bare name. getIdentifier yields 0 when no such
        // drawable exists.
        when (appProperties.getAppPlatform()) {
            AppPlatform.APP24 -> {
                resId = resources.getIdentifier("${resName}_app24", "drawable", pkgName)
                imgView.setImageResource(resId)
            }
            AppPlatform.DOMI -> {
                resId = resources.getIdentifier("${resName}_domi", "drawable", pkgName)
                imgView.setImageResource(resId)
            }
            AppPlatform.PEYA -> {
                resId = resources.getIdentifier(resName, "drawable", pkgName)
                imgView.setImageResource(resId)
            }
        }
    }

}
