/*
 * Tests payment checkout rules under Robolectric: the required-field presenter for cash amounts
 * and saved-card codes, the card validator, the custom tip view model, the tip configuration
 * repository, and the donation check-out manager. The presenter is driven through a reflection
 * proxy for its View that records each called method's name in `calls`, so each assertion reads
 * the screen's reaction from the tail of that list. The presenter tests share the Koin-held
 * PaymentState, which requiredField resets before each presenter is built. The tip and donation
 * tests build their collaborators directly, with proxies or inline stubs for services and
 * tracking. The main looper is idled before LiveData values are read, so work queued there has
 * run.
 */
package com.renretix.paymentmethods

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.renretix.checkout.cardform.validator.CardValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.Shop
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldContract
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldPresenter
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldStateConverter
import com.renretix.servicecore.internal.scheduler.TaskSchedulerImpl
import com.renretix.useraccount.AccountApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.tips.services.dtos.ConfigurationRequest
import com.renretix.tips.businesslogic.entities.TipsConfiguration
import com.renretix.tips.businesslogic.tracking.TipsTracking
import com.renretix.tips.businesslogic.viewmodels.CustomTipViewModel
import com.renretix.tips.services.repositories.TipConfigRepository
import com.renretix.tips.services.repositories.TipConfigRepositoryImpl
import com.renretix.tips.services.apiclient.ConfigServiceApi
import com.renretix.tips.services.datasources.ConfigDataSource
import com.renretix.tips.services.dtos.ConfigurationDTO
import com.renretix.tips.services.dtos.CurrencyDTO
import com.renretix.tips.services.dtos.ResponseDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import com.renretix.donation.businesslogic.repositories.DonationRepositoryImpl
import com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel
import com.renretix.donation.businesslogic.viewmodels.SharedDonationsViewModel
import com.renretix.donation.entities.DonationOption
import com.renretix.donation.services.repositories.SendDonation
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.payment.services.repositories.PaymentStateRepositoryImpl
import com.renretix.presenters.checkout.DonationCheckOutManager
import java.lang.reflect.Proxy
import java.util.Calendar

/** The rules the payment jobs rest on: the required field's amount and security code, and the card form's checks. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    /**
     * A getter, not a stored value, so each read looks the state up in Koin again and sees the
     * same instance the presenter changes.
     */
    private val paymentState get() = KoinJavaComponent.get(PaymentState::class.java)

    /** The calls the presenter makes on its screen, by name. */
    private val calls = ArrayList<String>()
    /**
     * Each screen call is recorded by name only, with its arguments dropped, and answered with
     * null.
     */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentMethodRequiredFieldContract.View::class.java)) { _, method, _ ->
        calls.add(method.name)
        null
    } as PaymentMethodRequiredFieldContract.View

    /** The required field's presenter started for the method (and card) chosen, with the order's total. */
    private fun requiredField(method: String, shop: String = "{}", card: CreditCard? = null): PaymentMethodRequiredFieldPresenter {
        // Fields that the JSON leaves out keep whatever Gson gives them; with the default "{}",
        // the first test shows that the shop does not ask for the amount.
        KoinJavaComponent.get(CheckoutStateRepository::class.java).setSelectedShop(Gson().fromJson(shop, Shop::class.java))
        paymentState.selectedPaymentMethod = Gson().fromJson(method, PaymentMethod::class.java)
        // Set even when null, so a card from an earlier call in the same test does not carry over.
        paymentState.selectedCreditCard = card
        // This is the total that cash is checked against: 510 covers it, and 100 and 509.5 fall
        // short.
        paymentState.cartTotal = 510.0
        // A new presenter is built on each call; start attaches the recording screen, and its
        // first calls (button state, setCVVLength) are what the tests check right after.
        return PaymentMethodRequiredFieldPresenter(KoinJavaComponent.get(Session::class.java), TaskSchedulerImpl(),
            PaymentMethodRequiredFieldStateConverter(ApplicationProvider.getApplicationContext())).also { it.start(screen) }
    }

    @Test
    fun cashMustCoverTheOrderWhenTheShopAsksForTheAmount() {
        val cash = """{"id": 1, "descriptionES": "Efectivo", "uiType": "CASH", "online": false}"""
        val mandatory = requiredField(cash, """{"mandatoryPaymentAmount": true}""")
        // The amount is required and nothing has been typed, so start leaves the button disabled.
        assertEquals("disableButton", calls.last())
        mandatory.onAmountEntered("100")
        // The button call is the one before last, so onAmountEntered makes at least one more
        // screen call after it.
        assertEquals("enableButton", calls[calls.size - 2])
        // The button was enabled for 100, but accepting still fails because 100 is below the 510
        // total.
        mandatory.onAcceptClick("100")
        assertEquals("showAmountNotEnoughError", calls.last())
        mandatory.onAmountEntered("")
        assertEquals("disableButton", calls[calls.size - 2])
        mandatory.onAmountEntered("510")
        mandatory.onAcceptClick("510")
        assertEquals("setResultSuccessAndFinish", calls.last())
        // The accepted amount is written onto the selected method in the shared PaymentState.
        assertEquals(510.0, paymentState.selectedPaymentMethod!!.amount, 0.0)

        // Where the shop does not ask, cash is accepted with no amount; a typed one must still cover the order.
        calls.clear()
        // calls was cleared, so last() now sees only this presenter's start.
        val optional = requiredField(cash)
        assertEquals("enableButton", calls.last())
        optional.onAcceptClick("")
        assertEquals("setResultSuccessAndFinish", calls.last())
        // An empty amount, accepted because it is optional, is stored as 0.0.
        assertEquals(0.0, paymentState.selectedPaymentMethod!!.amount, 0.0)
        optional.onAmountEntered("509.5")
        optional.onAcceptClick("509.5")
        // 509.5 is only half a unit short of 510 and is still refused, so fractions count in the
        // comparison.
        assertEquals("showAmountNotEnoughError", calls.last())
    }

    @Test
    fun theSecurityCodeOfASavedCardTakesTheLengthOfItsBrand() {
        val online = """{"id": 12, "descriptionES": "Tarjeta online", "uiType": "SPREEDLY", "online": true, "paymentProvider": "SPREEDLY"}"""
        // requiresSecurityCode makes the presenter ask for the code, and the brand sets its
        // length.
        val amex = Gson().fromJson("""{"id": 9102, "cardType": "AMERICAN_EXPRESS", "suffix": "0005", "requiresSecurityCode": true}""", CreditCard::class.java)
        val presenter = requiredField(online, card = amex)
        assertTrue(calls.contains("setCVVLength"))
        assertEquals("disableButton", calls.last())
        // The second argument is the expected length: 3 of 4 digits keeps the button off, and 4
        // turns it on.
        presenter.onCVVEntered("123", 4)
        assertEquals("disableButton", calls[calls.size - 2])
        presenter.onCVVEntered("1234", 4)
        assertEquals("enableButton", calls[calls.size - 2])
        // Accept checks the code again by itself, so a 2-digit code fails even though the button
        // was enabled by a 4-digit entry.
        presenter.onAcceptClick("12")
        assertEquals("showCVVError", calls.last())
        presenter.onAcceptClick("1234")
        assertEquals("setResultSuccessAndFinish", calls.last())
        // The code is written into the CreditCard object passed in, so the local amex shows it.
        assertEquals("1234", amex.securityCode)

        // Backing out of the code drops the card chosen.
        presenter.onBackPressed(false, "")
        assertEquals("goBack", calls.last())
        assertEquals(null, paymentState.selectedCreditCard)
    }

    @Test
    fun theCardFormAcceptsACardTheShopTakesWithAllItsFieldsRight() {
        // After the card, isCardValid takes null, the method with its accepted brands, and two
        // flags; only the last flag is varied, and false fails an otherwise valid card.
        val validator = CardValidator()
        val spreedly = Gson().fromJson("""{"id": 12, "uiType": "SPREEDLY", "online": true, "paymentProvider": "SPREEDLY", "onlineOptions": [{"type": "VISA"}, {"type": "AMERICAN_EXPRESS"}]}""", PaymentMethod::class.java)
        // The expiry year is set relative to the current year, so the valid cards stay valid.
        val nextYear = (Calendar.getInstance()[Calendar.YEAR] + 1).toString()
        fun card(number: String, brand: String, holder: String, month: String, year: String, code: String) = CreditCard().apply {
            cardNumber = number
            cardTypeLocal = brand
            holderName = holder
            expirationMonth = month
            expirationYear = year
            securityCode = code
        }
        assertTrue(validator.isCardValid(card("4111111111111111", "VISA", "Ana Perez", "12", nextYear, "123"), null, spreedly, true, true))
        assertTrue(validator.isCardValid(card("378282246310005", "AMERICAN_EXPRESS", "Ana Perez", "01", nextYear, "1234"), null, spreedly, true, true))
        // This brand needs a four-digit code, so three digits fail.
        assertFalse(validator.isCardValid(card("378282246310005", "AMERICAN_EXPRESS", "Ana Perez", "01", nextYear, "123"), null, spreedly, true, true))
        // The number is too short for the brand.
        assertFalse(validator.isCardValid(card("41111111111", "VISA", "Ana Perez", "12", nextYear, "123"), null, spreedly, true, true))
        // Month 13 is out of range.
        assertFalse(validator.isCardValid(card("4111111111111111", "VISA", "Ana Perez", "13", nextYear, "123"), null, spreedly, true, true))
        // The year has already passed.
        assertFalse(validator.isCardValid(card("4111111111111111", "VISA", "Ana Perez", "12", "2020", "123"), null, spreedly, true, true))
        // A one-letter holder name is refused.
        assertFalse(validator.isCardValid(card("4111111111111111", "VISA", "A", "12", nextYear, "123"), null, spreedly, true, true))
        assertFalse(validator.isCardValid(card("4111111111111111", "VISA", "Ana Perez", "12", nextYear, "123"), null, spreedly, true, false))
    }

    @Test
    fun aCustomTipIsTakenBetweenTheSmallestTipOfferedAndTheMaximum() {
        // custom records each setCustomTip call, and exceeded records the first argument of each
        // tipAmountExceeded call.
        val custom = ArrayList<Int?>()
        val exceeded = ArrayList<Any?>()
        val tips = object : TipConfigRepository {
            // The maximum is 500 and the offered tips are 100, 50, 150; the lower bound is the
            // smallest, 50, even though it is not listed first.
            override val configuration: LiveData<TipsConfiguration> = MutableLiveData(TipsConfiguration("uy", 500, "$", listOf(100, 50, 150)))
            override val tipAmount: LiveData<Int> = MutableLiveData(0)
            override val customAmount: Int? = null
            override fun clear() {}
            override fun clearCustom() {}
            override suspend fun getCheckoutConfig(dataRequest: ConfigurationRequest) {}
            override suspend fun getReviewConfig(country: String, userId: Long, orderId: String) {}
            override fun setCustomTip(amount: Int?) { custom.add(amount) }
            override fun setTip(amount: Int?) {}
        }
        val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TipsTracking::class.java)) { _, method, args ->
            if (method.name == "tipAmountExceeded") exceeded.add(args[0])
            null
        } as TipsTracking
        val model = CustomTipViewModel(tips, tracking)
        fun accepted(typed: String?): Boolean {
            model.updateAmount(typed)
            // The main looper is idled so any work queued there by updateAmount has set
            // acceptedValue before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            return model.acceptedValue.value!!
        }
        // The currency sign and spaces do not make the entry invalid.
        assertTrue(accepted("$ 1 50"))
        assertTrue(accepted("50"))
        assertFalse(accepted("49"))
        assertTrue(accepted("500"))
        // 501 is refused and also reported to tracking with the number typed; 49 is refused
        // without a report, since exceeded ends up holding only 501.
        assertFalse(accepted("501"))
        assertEquals(listOf<Any?>(501), exceeded)
        // Decimals and a null entry are refused.
        assertFalse(accepted("12.5"))
        assertFalse(accepted(null))
        accepted("120")
        // onAcceptAction hands the last accepted amount, 120, to setCustomTip.
        model.onAcceptAction()
        assertEquals(listOf<Int?>(120), custom)
    }

    @Test
    fun aCustomTipIsKeptAsCustomOnlyWhenItIsNoneOfTheTipsOfferedByTheConfigurationLoaded() {
        // The service's answer: the configuration, enabled for online payments only.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigServiceApi::class.java)) { _, _, args ->
            ResponseDTO(args[1] == "online", ConfigurationDTO("tips-uy", CurrencyDTO("$"), listOf(30, 50, 80), 300))
        } as ConfigServiceApi
        // The proxy answers every service call with the same configuration, enabled only when the
        // second argument is "online"; the cash and online requests below depend on this.
        val tips = TipConfigRepositoryImpl(ConfigDataSource(service))
        fun amount(): Int? {
            // Idling runs any main-looper work before tipAmount is read.
            shadowOf(Looper.getMainLooper()).idle()
            return tips.tipAmount.value
        }
        // With no configuration loaded the amount is taken but not kept as custom.
        tips.setCustomTip(120)
        assertEquals(120, amount())
        // With no configuration to compare against, the amount is set but customAmount stays null.
        assertNull(tips.customAmount)

        // A configuration the service does not enable is not loaded.
        runBlocking { tips.getCheckoutConfig(ConfigurationRequest("UY", paymentMethod = "cash")) }
        shadowOf(Looper.getMainLooper()).idle()
        // The cash request gets a disabled answer, so configuration stays unset.
        assertNull(tips.configuration.value)
        runBlocking { tips.getCheckoutConfig(ConfigurationRequest("UY", paymentMethod = "online")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(30, 50, 80), tips.configuration.value!!.values)

        tips.setCustomTip(50)
        assertEquals(50, amount())
        // 50 is one of the offered tips, so it becomes the amount while customAmount is set to -1
        // rather than 50.
        assertEquals(-1, tips.customAmount)
        tips.setCustomTip(120)
        assertEquals(120, amount())
        // 120 is not among 30, 50, 80, so it is kept as custom.
        assertEquals(120, tips.customAmount)
        // No amount: the tip goes, the custom amount stays until it is cleared.
        tips.setCustomTip(null)
        assertNull(amount())
        assertEquals(120, tips.customAmount)
        tips.clearCustom()
        assertNull(tips.customAmount)
    }

    @Test
    fun aDonationGoesWithAnOnlinePaymentThatTheWalletDoesNotCoverWhole() {
        // The PaymentState is built here rather than taken from Koin, so the changes below reach
        // only this manager through the repositories wrapping it.
        val state = PaymentState()
        val payments = PaymentStateRepositoryImpl(state)
        val donations = DonationRepositoryImpl(payments)
        val shared = SharedDonationsViewModel()
        // Only SendDonation comes from Koin; every other collaborator shares the local state and
        // repositories.
        val manager = DonationCheckOutManager(DonationConfirmationViewModel(KoinJavaComponent.get(SendDonation::class.java),
            donations, shared), shared, PaymentDataProvider(), payments)
        donations.donationFeatureFlag = true
        donations.donationSelected = DonationOption(20.0, "Una donación", "$20")
        state.selectedPaymentMethod = Gson().fromJson("""{"id":12,"online":true}""", PaymentMethod::class.java)
        // The baseline for a donation is an online method, a chosen option and the flag on.
        assertTrue(manager.hasDonation())

        // The wallet: paying part of the order leaves the donation; paying all of it does not, and with the balance turned off it is back.
        state.paymentWalletData.walletEnabled = true
        state.paymentWalletData.useWalletBalance = true
        state.paymentWalletData.partialWalletPayment = true
        assertTrue(manager.hasDonation())
        state.paymentWalletData.partialWalletPayment = false
        // Using the balance with no partial payment means the wallet covers the whole order, so no
        // donation goes.
        assertFalse(manager.hasDonation())
        state.paymentWalletData.useWalletBalance = false
        // Turning the balance off brings the donation back, whatever the partial flag says.
        assertTrue(manager.hasDonation())

        // Cash, no method, no amount chosen, the flag off: no donation.
        state.selectedPaymentMethod = Gson().fromJson("""{"id":1,"online":false}""", PaymentMethod::class.java)
        assertFalse(manager.hasDonation())
        state.selectedPaymentMethod = null
        assertFalse(manager.hasDonation())
        state.selectedPaymentMethod = Gson().fromJson("""{"id":12,"online":true}""", PaymentMethod::class.java)
        donations.donationSelected = null
        // With the method back online, clearing only the option is enough to stop the donation.
        assertFalse(manager.hasDonation())
        donations.donationSelected = DonationOption(20.0, "Una donación", "$20")
        donations.donationFeatureFlag = false
        assertFalse(manager.hasDonation())
    }
}
