/*
 * Keeps an in-memory map of payment data items keyed by provider name and reads per-provider
 * values from it. The include-payment-methods string is instead persisted through the preferences
 * repository. The map starts null and is replaced wholesale by setPaymentDataItems. Until then,
 * every value lookup yields an empty string.
 */
package com.renretix.payment.services.repositories

import com.renretix.models.extensions.notNull
import com.renretix.models.models.payment.PaymentDataItem
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.models.utils.preferences.PreferencesRepository
import com.renretix.payment.utils.SpreedlyUtils
import org.koin.core.KoinComponent

class PaymentDataRepositoryImpl(private val preferencesRepository: PreferencesRepository) : PaymentDataRepository, KoinComponent {
    /**
     * Null until setPaymentDataItems runs, and held only in memory, so it is lost with this
     * instance.
     */
    private var paymentDataItems: Map<String, PaymentDataItem>? = null

    override fun setPaymentDataItems(paymentDataItems: Map<String, PaymentDataItem>) {
        this.paymentDataItems = paymentDataItems
    }

    override fun getPaymentDataItems(): Map<String, PaymentDataItem>? {
        return this.paymentDataItems
    }

    override val savedPreferencesDataItems: String?
        get() = preferencesRepository.findIncludePaymentMethods()

    override fun setPreferencesDataItems(includePaymentMethods: String?) {
        preferencesRepository.setIncludePaymentMethods(includePaymentMethods)
    }

    /**
     * Each value getter returns an empty string, not null, when the map is unset or the key is
     * missing.
     */
    override val visaNetItemValue: String
        get() = this.getPaymentDataItem("visanet")?.value ?: ""

    override val mercadoPagoItemValue: String
        get() = this.getPaymentDataItem("mp")?.value ?: ""

    override val masterCardItemValue: String
        get() = this.getPaymentDataItem("mastercardUy")?.value ?: ""

    override fun getOCAItemValue(): String {
        return this.getPaymentDataItem("oca")?.value ?: ""
    }

    override val creditelItemValue: String
        get() = this.getPaymentDataItem("creditel")?.value ?: ""

    override val edenredItemValue: String
        get() = this.getPaymentDataItem("edenred")?.value ?: ""

    override val decisionManagerItemValue: String
        get() = this.getPaymentDataItem("decision_manager")?.value ?: ""

    override val ravelinItemValue: String
        get() = this.getPaymentDataItem("ravelin")?.value ?: ""

    /**
     * The item key is derived from the country code by SpreedlyUtils rather than being a fixed
     * name.
     */
    override fun getSpreedlyDataItemValue(countryCode: String): String {
        return this.getPaymentDataItem(SpreedlyUtils.getPaymentMethodSpreedlyByCountry(countryCode))?.value ?: ""
    }

    override fun hasAntiFraudDecisionManager(): Boolean {
        return notNull(this.getPaymentDataItem("decision_manager"))
    }

    override fun hasAntiFraudRavelin(): Boolean {
        return notNull(this.getPaymentDataItem("ravelin"))
    }

    /**
     * The ?. call makes an unset map and a missing key both give null.
     */
    private fun getPaymentDataItem(key: String): PaymentDataItem? {
        return this.paymentDataItems?.get(key)
    }
}
