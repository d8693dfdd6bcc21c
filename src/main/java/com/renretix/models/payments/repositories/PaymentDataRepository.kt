/*
 * Contract for payment configuration: flags for which anti-fraud services are enabled, the key
 * strings for each provider's payment data item, and storage for the data item map and a saved
 * payment methods preference.
 */
package com.renretix.models.payments.repositories

import com.renretix.models.models.payment.PaymentDataItem

interface PaymentDataRepository {

    val ravelinItemValue: String

    fun hasAntiFraudDecisionManager(): Boolean

    fun hasAntiFraudRavelin(): Boolean

    /**
     * Unlike the fixed provider values, this one is chosen per country code.
     */
    fun getSpreedlyDataItemValue(countryCode: String): String

    val decisionManagerItemValue: String

    val masterCardItemValue: String

    val visaNetItemValue: String

    val edenredItemValue: String

    val mercadoPagoItemValue: String

    val creditelItemValue: String

    fun getOCAItemValue(): String

    /**
     * The nullable return lets callers handle the case where no map is available.
     */
    fun getPaymentDataItems(): Map<String, PaymentDataItem>?

    fun setPaymentDataItems(paymentDataItems: Map<String, PaymentDataItem>)

    fun setPreferencesDataItems(includePaymentMethods: String?)

    val savedPreferencesDataItems: String?
}
