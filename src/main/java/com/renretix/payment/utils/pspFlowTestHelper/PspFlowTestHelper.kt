/*
 * Requests a card token from the Ingenico tokenize manager and passes the result string to a
 * caller-supplied listener. callTokenize first sets the repository's selected country from the
 * session country code (id 0, empty code when none), then dispatches on the PSP name.
 * callIngenicoInit stores the listener before calling init with this object as callback, and both
 * callback methods forward the token or error to it, with null becoming an empty string. A
 * callback that fires before any listener is stored reads an uninitialized lateinit and throws.
 */
package com.renretix.payment.utils.pspFlowTestHelper

import com.renretix.commons.properties.SessionProperties
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.Country
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.IngenicoTokenCallback
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.TokenizeManagerIngenico
import org.koin.core.KoinComponent
import org.koin.core.inject

class PspFlowTestHelper(
    private val tokenizeManagerIngenico: TokenizeManagerIngenico,
) : IngenicoTokenCallback, KoinComponent {

    private val locationDataRepository: LocationDataRepository by inject()
    private val sessionProperties: SessionProperties by inject()
    /**
     * Replaced on every Ingenico call, so a result that arrives after a newer call goes to the
     * newest listener.
     */
    private lateinit var response: (String) -> Unit

    override fun onIngenicoTokenError(error: String?) {
        response.invoke(error.orEmpty())
    }

    override fun onIngenicoTokenSuccess(token: String?) {
        response.invoke(token.orEmpty())
    }

    enum class PSPSelected {
        INGENICO_PSP,
        MERCADOPAGO_PSP,
        DECIDIR_PSP,
        SPREEDLY_PSP
    }

    companion object {
        val PSPList: List<String> = mutableListOf(
            PSPSelected.INGENICO_PSP.name,
            PSPSelected.MERCADOPAGO_PSP.name,
            PSPSelected.DECIDIR_PSP.name,
            PSPSelected.SPREEDLY_PSP.name
        )
    }

    fun callTokenize(
        pspSelected: String,
        listener: (String) -> Unit
    ) {
        locationDataRepository.setSelectedCountry(Country(0L, sessionProperties.getCountryCode().orEmpty()))
        // Matching uses the exact enum name, so only "INGENICO_PSP" starts tokenization; the other
        // three PSPs, like any unknown string, get "service not found".
        when (pspSelected) {
            PSPSelected.INGENICO_PSP.name -> {
                callIngenicoInit(listener)
            }
            else -> listener("service not found")
        }
    }

    private fun callIngenicoInit(response: (String) -> Unit) {
        this.response = response
        tokenizeManagerIngenico.init(true, PspFlowTestHelperConstants.CREDIT_CARD, this)
    }
}
