package com.renretix.models.utils.preferences

/**
 * The stored preferences that the payment data reads and writes.
 */
interface PreferencesRepository {

    fun findIncludePaymentMethods(): String?

    fun setIncludePaymentMethods(includePaymentMethods: String?)
}
