/*
 * Locale helpers: a nullable country code from a Configuration, and invalidating a Context's
 * locale.
 */
package com.renretix.baseui.deprecated.interfaces

import android.content.Context
import android.content.res.Configuration

interface LocalUtilsI {

    fun getCountryCode(configuration: Configuration): String?

    fun invalidateCurrentLocale(context: Context)
}
