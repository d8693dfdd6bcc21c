/*
 * Wraps a Context to look up colours, dimensions, drawables and strings, and converts dp values to
 * pixels. getLocalizedString picks a locale from a country code, builds a configuration context
 * for that locale, and reads the string from its resources. The other getters use the wrapped
 * context's current configuration.
 */
package com.renretix.baseui.utils.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.renretix.model.utils.CountryEnum
import com.renretix.models.extensions.toUpperRoot

import java.util.Locale

class ResourceHelper(private val context: Context) {

    /**
     * Builds its Configuration as a copy, so the wrapped context's own configuration is left
     * unchanged. A new configuration context is created on every call.
     */
    private fun getLocalizedResources(countryCode: String): Resources {
        val conf = context.resources.configuration
        val localeConf = Configuration(conf)
        // The Uruguay, Argentina and Paraguay codes all map to Spanish with region UY. The
        // Dominican Republic maps to Spanish with its own code upper-cased as the region. Any
        // other code, including an unknown one, falls back to English with region US.
        val locale = when(countryCode) {
            CountryEnum.URUGUAY.code,
            CountryEnum.ARGENTINA.code,
            CountryEnum.PARAGUAY.code -> Locale("es", "uy".toUpperRoot())
            CountryEnum.REPUBLICA_DOMINICANA.code -> Locale("es", CountryEnum.REPUBLICA_DOMINICANA.code.toUpperRoot())
            else -> Locale("en", "us".toUpperRoot())
        }

        localeConf.setLocale(locale)
        val localizedContext = context.createConfigurationContext(localeConf)
        return localizedContext.resources
    }

    fun convertDpsToPixels(densityPoints: Float): Int {
        // toInt truncates the result rather than rounding it. For example, 10dp at density 2.625
        // gives 26.25, which becomes 26 px.
        val pixelValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, densityPoints, context.resources.displayMetrics)
        return pixelValue.toInt()
    }

    fun getColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    fun getDimensionPixelSize(@DimenRes id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

    fun getDrawable(@DrawableRes resourceId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resourceId)
    }

    fun getLocalizedString(countryCode: String, @StringRes id: Int, vararg formatArgs: Any?): String {
        return getLocalizedResources(countryCode).getString(id, *formatArgs)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String {
        return context.getString(id, *formatArgs)
    }

}
