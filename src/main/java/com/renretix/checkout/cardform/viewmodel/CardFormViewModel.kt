/*
 * Keeps the state of a card-entry form in LiveData fields that the view binds to. startViewModel
 * runs the setup: it asks for two feature flags, picks the form layout and brand image from the
 * shop's payment methods, and fills the header from the shop's business type. The flag callback
 * shows or hides the scan icon and sets the debit-validation switch that isDebitCardTypeEnabled
 * reads. On submit, createCard copies the form fields into one shared CreditCard and returns it.
 */
package com.renretix.checkout.cardform.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renretix.R
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.checkout.cardform.CardForm
import com.renretix.checkout.cardform.tracking.CardFormTracking
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.entities.FwfFeature
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.model.utils.CountryEnum
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.extensions.removeSpaces
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.shopping.Shop
import com.renretix.repository.ResourceProvider
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.repository.verticaltext.VerticalType
import com.renretix.utils.ShopUtils
import com.renretix.utils.payment.CardUtils
import org.koin.core.inject
import javax.inject.Inject

class CardFormViewModel : BaseViewModel() {
    val cardFormTracking: CardFormTracking by inject()

    @Inject
    lateinit var shopUtils: ShopUtils

    /**
     * Starts false and only onFwfResponse changes it, so until the flag response arrives debit
     * validation counts as off.
     */
    var validateDebitCard: Boolean = false

    @Inject
    lateinit var verticalTextManager: VerticalTextManager

    /**
     * The same instance is filled and returned by every createCard call, so later calls overwrite
     * what earlier callers got back.
     */
    internal val creditCard = CreditCard()

    var type = String.empty()

    val scanIconVisibility = MutableLiveData<Int>().also { it.value = View.GONE }

    val paymentVisibility = MutableLiveData<Int>().also { it.value = View.GONE }

    val paymentBrand = MutableLiveData<Int>().also { it.value = Int.default() }

    val userDocumentVisibility = MutableLiveData<Int>().also { it.value = View.GONE }

    val paymentHeader = MutableLiveData<String>().also { it.value = String.empty() }

    val paymentHeaderVisibility = MutableLiveData<Int>().also { it.value = View.VISIBLE }

    val cardNumber = MutableLiveData<String>().also { it.value = String.empty() }

    val cardHolder = MutableLiveData<String>().also { it.value = String.empty() }

    val cardSecurity = MutableLiveData<String>().also { it.value = String.empty() }

    val document = MutableLiveData<String>().also { it.value = String.empty() }

    val cardNameLength = MutableLiveData<Int>().also { it.value = CARD_HOLDER_CHAR_LIMIT }

    val cardCvvLength = MutableLiveData<Int>().also { it.value = 3 }

    val cardExpirationDate = MutableLiveData<String>().also { it.value = String.empty() }

    @Inject
    lateinit var fwfExecutor: FwfExecutor

    /**
     * Both flags default to false. The executor hands its result map to onFwfResponse.
     */
    private fun executeFwf() {
        val features = listOf(
            FwfFeature(Features.CARD_SCAN.value, false),
            FwfFeature(Features.AND_BIN_DEBIT_VALIDATION.value, false),
        )
        fwfExecutor.getListFeatures(
            features,
            true,
        ) { responseValue: HashMap<String, FwfResult> -> onFwfResponse(responseValue) }
    }

    private fun setFormLayout(shop: Shop) {
        // Throws NoSuchElementException when the shop has no online, non-WebPay method
        val paymentMethod =
            shop.paymentMethods
                .filter { !it.isWebPay }
                .first { it.isOnline }
        if (paymentMethod.notNull()) {
            // Only MercadoPago, and Spreedly when the session country is Chile, show the document
            // field. This code never sets the field back to GONE.
            val form = when {
                paymentMethod.isDecidirType -> {
                    CardForm.DecidirForm(R.drawable.image_paymentmethod_decidir)
                }

                paymentMethod.isMercadoPagoType -> {
                    userDocumentVisibility.postValue(View.VISIBLE)
                    CardForm.MercadoPagoForm(R.drawable.image_paymentmethod_mercado_pago)
                }

                paymentMethod.isSpreedlyType -> {
                    val country = CountryEnum.getEnum(session.returnCountryCode())
                    if (country == CountryEnum.CHILE) {
                        userDocumentVisibility.postValue(View.VISIBLE)
                    }
                    CardForm.Form()
                }

                else -> {
                    CardForm.Form()
                }
            }

            // postValue delivers on the main thread, so observers may not see these values at
            // once.
            paymentVisibility.postValue(form.visibility)
            paymentBrand.postValue(form.brand)
        }
    }

    internal fun createCard(
        brand: String,
        month: String,
        year: String,
    ): CreditCard {
        // Example: "4111 1111 1111 1234" becomes "4111111111111234", giving suffix "1234" and bin
        // "411111".
        val cardNumberLimpio = cardNumber.value?.removeSpaces()
        creditCard.setSelected(true)
        creditCard.cardNumber = cardNumberLimpio
        creditCard.cardTypeLocal = brand
        creditCard.cardType = brand
        // cardType and cardTypeLocal keep the raw brand string. cardName is derived from it by
        // CardUtils.
        creditCard.cardName = CardUtils.getCardBrand(brand)
        creditCard.holderName = cardHolder.value?.trim()
        creditCard.securityCode = cardSecurity.value?.trim()
        // If the number is null, the suffix falls back to empty but the bin stays null.
        val cardSuffix = cardNumberLimpio?.takeLast(SUFFIX_LENGTH) ?: String.empty()
        creditCard.suffix = cardSuffix
        creditCard.bin = cardNumber.value?.removeSpaces()?.take(BIN_LENGTH)
        creditCard.setRequiresSecurityCode(true)
        creditCard.expirationMonth = month
        creditCard.expirationYear = year
        // Only the last two digits of the year are passed, so "2027" is formatted as "27".
        creditCard.expiration = ResourceProvider.getString(
            com.renretix.checkout.R.string.credit_card_expiration,
            month,
            year.takeLast(LAST_TWO_DIGITS),
        )

        return creditCard
    }

    /**
     * True when the shop is auth-and-capture or the debit-validation flag arrived enabled.
     */
    fun isDebitCardTypeEnabled(shop: Shop): Boolean {
        return shopUtils.isAuthAndCapture(shop) || validateDebitCard
    }

    /**
     * Each flag is applied only if its key is present. A missing CARD_SCAN key leaves the scan
     * icon GONE and sends nothing to tracking.
     */
    fun onFwfResponse(responseValue: HashMap<String, FwfResult>) {
        val fwfResult = responseValue[Features.CARD_SCAN.value]
        fwfResult?.let { result ->
            cardFormTracking.trackFwf(result)
            val visibility = if (result.isEnabled) View.VISIBLE else View.GONE
            scanIconVisibility.postValue(visibility)
        }
        responseValue[Features.AND_BIN_DEBIT_VALIDATION.value]?.let { result ->
            validateDebitCard = result.isEnabled
        }
    }

    internal fun startViewModel(shop: Shop) {
        executeFwf()
        // setFormLayout can throw when no method qualifies, and then the header below is never
        // set.
        setFormLayout(shop)
        shop.businessTypeId?.let { businessTypeId ->
            if (businessTypeId.isNotEmpty()) {
                val verticalText = verticalTextManager.getVerticalText(
                    businessTypeId,
                    VerticalType.THE_LOWERCASE,
                )
                paymentHeader.postValue(
                    ResourceProvider.getString(
                        com.renretix.checkout.R.string.online_payment_method_header,
                        verticalText,
                    ),
                )
            }
        }
    }

    /**
     * The match is exact and case-sensitive: only "AMERICAN_EXPRESS" gets a 4-digit CVV and every
     * other string gets 3.
     */
    internal fun updateFieldsByCardBrand(cardBrand: String) {
        cardCvvLength.postValue(
            when (cardBrand) {
                "AMERICAN_EXPRESS" -> 4
                else -> 3
            },
        )
    }

    /**
     * Replaces the header only for credit-only shops. Since the header is a single LiveData,
     * whichever of these header updates is posted last is what the view shows.
     */
    internal fun updateIsDebitAccepted(shop: Shop) {
        shop.also {
            if (shopUtils.onlyCreditCardAccepted(shop)) {
                paymentHeader.postValue(
                    ResourceProvider.getString(R.string.online_payment_method_only_credit_card),
                )
            }
        }
    }

    /**
     * Posts the Plus hint as the header when isPlus is true. Otherwise the header keeps whatever
     * was last posted.
     */
    internal fun updatePlusLayout(isPlus: Boolean) {
        if (isPlus) {
            paymentHeader.postValue(
                ResourceProvider.getString(R.string.plus_add_card_indication),
            )
        }
    }

    /**
     * Restores only the number and holder of a rejected card. The security code and expiry stay as
     * they were.
     */
    fun updateRejectedCard(rejectedCard: CreditCard) {
        cardNumber.postValue(rejectedCard.cardNumber)
        cardHolder.postValue(rejectedCard.holderName)
    }

    /**
     * The suffix and bin use counts from the cleaned number. The holder limit seeds
     * cardNameLength.
     */
    companion object {
        private const val SUFFIX_LENGTH = 4
        private const val BIN_LENGTH = 6
        private const val LAST_TWO_DIGITS = 2
        private const val CARD_HOLDER_CHAR_LIMIT = 26
    }
}
