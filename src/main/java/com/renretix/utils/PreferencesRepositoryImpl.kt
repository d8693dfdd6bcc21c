/*
 * Reads and writes the include-payment-methods value directly through the Preferences object, with
 * null allowed both ways.
 */
package com.renretix.utils

import com.renretix.models.utils.preferences.PreferencesRepository

/**
 * Keeps the values in the app's Preferences.
 */
class PreferencesRepositoryImpl : PreferencesRepository {

    override fun findIncludePaymentMethods(): String? = Preferences.includePaymentMethods

    override fun setIncludePaymentMethods(includePaymentMethods: String?) {
        Preferences.includePaymentMethods = includePaymentMethods
    }
}
