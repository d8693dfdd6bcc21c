/*
 * Drives the top-up entry screen from the view model's LiveData. onCreate wires the buttons,
 * registers the observers and fetches the top-up payment methods. That result fills the promo text
 * and the amount buttons, preselects the default card and triggers the payment method fetch. The
 * last result, the payment method and the chosen card are kept in fields that showCards and
 * goToConfirmation read. Every card choice goes through selectCard, which also fetches that card's
 * configuration.
 */
package com.renretix.wallet.delivery.top_up

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.wallet.R
import com.renretix.wallet.domain.entities.Card
import com.renretix.wallet.domain.entities.PMBottomSheetConfiguration
import com.renretix.wallet.domain.entities.PaymentMethodsResult
import com.renretix.wallet.domain.entities.TopUpConfirmationData
import com.renretix.wallet.infrastructure.WalletNavigation
import com.renretix.wallet.infrastructure.services.RequestState

/**
 * Top-up of the wallet: the user types or picks an amount, chooses one of the cards the backend
 * offers for top-ups and goes on to the confirmation.
 */
class TopUpActivity : AppCompatActivity() {

    private val viewModel: TopUpViewModel by lazy { TopUpActivityViewModelProvider(this, null, null).invoke() as TopUpViewModel }

    private var paymentMethodsResult: PaymentMethodsResult? = null
    private var paymentMethod: PaymentMethod? = null
    private var selectedCard: Card? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_top_up_activity)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<Button>(R.id.topUpSelectCardButton).setOnClickListener { showCards() }
        findViewById<Button>(R.id.topUpContinueButton).setOnClickListener { goToConfirmation() }
        setUpObservers()
        viewModel.fetchTopUpPaymentMethods()
    }

    private fun setUpObservers() {
        viewModel.requestState.observe(this, Observer {
            // The loader shows only for Loading; Loaded, LastPage and Error all hide it.
            findViewById<ProgressBar>(R.id.topUpLoading).setVisible(it == RequestState.Loading)
        })
        viewModel.paymentMethodsResult.observe(this, Observer { result ->
            paymentMethodsResult = result
            findViewById<TextView>(R.id.topUpPromoText).apply {
                setVisible(!result.promoText.isNullOrEmpty())
                text = result.promoText
            }
            val suggestedAmounts = findViewById<LinearLayout>(R.id.suggestedAmounts)
            // Cleared first so that each new result replaces the amount buttons instead of adding
            // to them.
            suggestedAmounts.removeAllViews()
            result.suggestedAmounts.forEach { amount ->
                suggestedAmounts.addView(Button(this).apply {
                    text = amount.toString()
                    setOnClickListener(SuggestedAmountClickListener(amount, this@TopUpActivity, null))
                })
            }
            // Preselects the card whose id equals defaultCard; if none matches, nothing is
            // selected and continuing opens the card sheet.
            result.userCards.firstOrNull { it.id == result.defaultCard }?.let { selectCard(it) }
            // The payment method is fetched only after this result arrives, so showCards does
            // nothing until that answer is in too.
            viewModel.fetchPaymentMethod(result.paymentMethodId)
        })
        viewModel.paymentMethods.observe(this, Observer { paymentMethod = it })
        viewModel.cardConfig.observe(this, Observer { selectedCard?.updateConfiguration(it) })
    }

    private fun showCards() {
        // Needs both the result and the payment method; while either is missing, a tap is ignored.
        val result = paymentMethodsResult ?: return
        val paymentMethod = paymentMethod ?: return
        val configuration = PMBottomSheetConfiguration(
            header = PMBottomSheetConfiguration.Header(title = getString(R.string.wallet_select_card)),
            cardDisplay = PMBottomSheetConfiguration.CardDisplay(result.userCards, selectedCard?.id ?: result.defaultCard),
            paymentMethod = paymentMethod,
            isTopUp = true
        )
        val bottomSheet = PaymentMethodBottomSheet(this, R.style.CardsBottomSheetDialog, configuration)
        // Each opening observes its own sheet; an empty card is ignored, so the current selection
        // stays.
        bottomSheet.selectedCard.observe(this, Observer { card -> if (!card.isEmpty()) selectCard(card) })
        bottomSheet.show(false, findViewById<EditText>(R.id.topUpAmount).text.toString())
    }

    private fun selectCard(card: Card) {
        selectedCard = card
        findViewById<TextView>(R.id.topUpSelectedCard).text = getString(R.string.wallet_card_selected, card.cardName, card.suffix)
        viewModel.fetchCardConfig(card.bin)
    }

    private fun goToConfirmation() {
        // A blank or non-numeric amount stops here without feedback: "12.5" becomes 12.5f, while
        // "abc" or "" return.
        val amount = findViewById<EditText>(R.id.topUpAmount).text.toString().toFloatOrNull() ?: return
        val card = selectedCard
        // Without a card the user is sent to pick one instead of continuing.
        if (card == null) {
            showCards()
            return
        }
        // No card was added on this screen, so addedCreditCard is null; paymentMethod is still
        // null if its fetch has not finished.
        WalletNavigation.goToTopUpConfirmation(this, TopUpConfirmationData(card, null, paymentMethod, amount))
    }
}
