/*
 * Reads the TopUpConfirmationData from the intent, shows the amount and card, then asks the view
 * model for checkout details using the card's bin and the amount. Two LiveData drive the rest.
 * checkoutDetails fills the promo and total-balance rows, and confirmTopUp reports the payment's
 * state after the confirm button is tapped. A Loaded or Error state opens the congrats screen with
 * the amount and whether the top-up succeeded.
 */
package com.renretix.wallet.delivery.top_up

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.wallet.R
import com.renretix.wallet.domain.entities.CheckoutDetailBody
import com.renretix.wallet.domain.entities.TopUpConfirmationData
import com.renretix.wallet.infrastructure.WalletNavigation
import com.renretix.wallet.infrastructure.services.RequestState

/**
 * Shows what the top-up will leave in the wallet and, once the user confirms, pays it with the
 * chosen card; the result goes to the congrats screen.
 */
class TopUpConfirmationActivity : AppCompatActivity() {

    private val viewModel: TopUpViewModel by lazy { TopUpConfirmationViewModelProvider(this, null, null).invoke() as TopUpViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_top_up_confirmation_activity)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The sender must write the data under this same key. Without the data, or without a card
        // on the next line, the screen closes at once because nothing can be priced or paid.
        val data = intent.getParcelableExtra<TopUpConfirmationData>("top_up_confirmation_data_extra") ?: return finish()
        val card = data.card ?: return finish()
        findViewById<TextView>(R.id.confirmationAmount).text = getString(R.string.wallet_top_up_amount, data.topUpAmount.toDouble().toFormatted("$##.##", ',', ','))
        findViewById<TextView>(R.id.confirmationCard).text = getString(R.string.wallet_card_selected, card.cardName, card.suffix)
        viewModel.checkoutDetails.observe(this, Observer { detail ->
            findViewById<TextView>(R.id.confirmationPromo).apply {
                (parent as View).setVisible(detail.topUpPromoAmount != null)
                text = detail.topUpPromoAmount?.toDouble()?.toFormatted("$##.##", ',', ',')
            }
            findViewById<TextView>(R.id.confirmationTotalBalance).text =
                getString(R.string.wallet_top_up_total_balance, detail.totalBalance.toDouble().toFormatted("$##.##", ',', ','))
        })
        viewModel.confirmTopUp.observe(this, Observer { state ->
            findViewById<ProgressBar>(R.id.confirmationLoading).setVisible(state == RequestState.Loading)
            // Disabled while Loading so a second tap cannot start another confirmation
            // mid-request.
            findViewById<Button>(R.id.confirmButton).isEnabled = state != RequestState.Loading
            // Only Loaded and Error move on; Loading and LastPage keep the user on this screen.
            when (state) {
                RequestState.Loaded -> WalletNavigation.goToTopUpCongrats(this, data.topUpAmount, true)
                RequestState.Error -> WalletNavigation.goToTopUpCongrats(this, data.topUpAmount, false)
                else -> Unit
            }
        })
        findViewById<Button>(R.id.confirmButton).setOnClickListener { viewModel.confirmTopUp(data) }
        // The detail request uses the chosen card's bin with the same amount shown above.
        viewModel.fetchCheckoutDetails(CheckoutDetailBody(card.bin, data.topUpAmount))
    }
}
