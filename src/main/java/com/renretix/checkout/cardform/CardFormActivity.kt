/*
 * Hosts the card entry screen, where intent extras mark a plus flow, a rejected-card retry or a
 * wallet top-up. initViewModel gives CardContainerViewModel two callbacks: the first builds and
 * shows the CardFormFragment, and the second acts on the shown form. Validity reported through
 * cardFormValidated only toggles the continue button.
 */
package com.renretix.checkout.cardform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.renretix.R
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel
import com.renretix.databinding.ActivityCardFormBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.paymentmethods.presenter.PaymentMethodsTracking
import javax.inject.Inject
import org.koin.core.KoinComponent

/**
 * Extra keys shared by getIntent and onCreate; a key mismatch makes the boolean flags read as
 * false.
 */
const val IS_PAYMENT_PLUS_TAG = "is_payment_plus"
const val IS_REJECTED_TAG = "rejected.card"
const val CARD_FORM_PAYMENT_METHOD = "card_form_payment_method"
const val IS_WALLET_TOPUP = "is_wallet_topup"

class CardFormActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick, KoinComponent {

    private var isPlus = false
    private var isRejected = false
    private var isWalletTopUp = false

    @Inject
    lateinit var tracking: PaymentMethodsTracking

    private lateinit var cardFormFragment: CardFormFragment
    private lateinit var cardFormBinding: ActivityCardFormBinding
    private lateinit var cardContainerViewModel: CardContainerViewModel

    internal fun cardFormValidated(validated: Boolean) {
        cardContainerViewModel.enableContinueButton(validated)
    }

    override fun initViewModel() {
        cardContainerViewModel = getViewModel(CardContainerViewModel::class.java)
        // The first lambda builds the fragment from the flag it receives; the second relies on
        // that fragment, since the lateinit cardFormFragment throws if it was never set.
        cardContainerViewModel.startViewModel(
            { mpFirst ->
                cardFormFragment = CardFormFragment.getFragment(isPlus, isRejected, mpFirst)
                // replace rather than add, so a repeated callback still leaves a single form in
                // the container.
                supportFragmentManager.beginTransaction().replace(R.id.cardFormContainer, cardFormFragment)
                    .commit()
            },
            {
                // Wallet top-ups take the form result directly and record a tracking event, while
                // other flows ask the fragment to validate.
                if (isWalletTopUp) {
                    cardFormFragment.setCardFormResult()
                    tracking.topUpAddCard()
                } else {
                    cardFormFragment.validate()
                }
            }
        )
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    /**
     * Returns RESULT_CANCELED with an empty intent and tells the fragment the exit was a cancel
     * before finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardUtils.closeKeyboard(this)
        setResult(Activity.RESULT_CANCELED, Intent())
        cardFormFragment.onBackNavigation("cancel")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardFormBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_form)
        isPlus = intent.getBooleanExtra(IS_PAYMENT_PLUS_TAG, false)
        isRejected = intent.getBooleanExtra(IS_REJECTED_TAG, false)
        isWalletTopUp = intent.getBooleanExtra(IS_WALLET_TOPUP, false)
        // cardContainerViewModel is lateinit, so initViewModel must already have run by this point
        // or this line throws.
        cardFormBinding.viewModel = cardContainerViewModel

        cardFormBinding.customPrimaryToolbar.setTitle(getString(if (isPlus) R.string.plus_add_card else R.string.add_card_form))
        cardFormBinding.customPrimaryToolbar.setNavigationClickListener(this)
        cardFormBinding.lifecycleOwner = this

        // The payment method is applied only for wallet top-ups, and the cast throws if the extra
        // is another Serializable type.
        val paymentMethod = intent.getSerializableExtra(CARD_FORM_PAYMENT_METHOD)
        if (paymentMethod != null && isWalletTopUp) {
            cardContainerViewModel.setPaymentMethod(paymentMethod as PaymentMethod)
        }
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    companion object {
        @JvmOverloads
        @JvmStatic
        fun getIntent(
            activity: Activity,
            paymentMethod: PaymentMethod? = null,
            isPaymentPlus: Boolean = false,
            isRejectedCard: Boolean = false,
            isWalletTopUp: Boolean = false
        ) =
            Intent(activity, CardFormActivity::class.java).apply {
                putExtra(IS_REJECTED_TAG, isRejectedCard)
                putExtra(IS_PAYMENT_PLUS_TAG, isPaymentPlus)
                putExtra(IS_WALLET_TOPUP, isWalletTopUp)
                // The payment method is never attached for plus payments, so plus flows reach
                // onCreate without it.
                if (paymentMethod != null && !isPaymentPlus) {
                    putExtra(CARD_FORM_PAYMENT_METHOD, paymentMethod)
                }
            }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar home item behaves exactly like the back key, as onNavigationIconClick does.
        return if (item?.itemId == android.R.id.home) {
                onBackPressed()
                true
            } else
                super.onOptionsItemSelected(item)
    }
}
