/*
 * A checkout row that offers the wallet as a payment option. It implements CardRadioButtonRow by
 * reading and writing the checked state directly on the inner RadioButton, so the row keeps no
 * separate flag. The layout is inflated in init before any findViewById call. setContent formats
 * the purchase amount and remaining balance and writes them into the title and subtitle.
 */
package com.renretix.wallet.delivery.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.model.utils.CountryEnum
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.wallet.R
import com.renretix.wallet.delivery.top_up.CardRadioButtonRow
import com.renretix.wallet.domain.entities.Card
import com.renretix.wallet.infrastructure.FlavourManager

import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentMethodRadioButtonRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), CardRadioButtonRow, KoinComponent {

    private val location: LocationDataRepository by inject()

    override var card: Card = Card(-1L)

    init {
        inflate(context, R.layout.payment_method_row_widget, this)
        FlavourManager.setDrawable(findViewById(R.id.walletLogo), "ic_wallet_alt")
    }


    /**
     * The RadioButton is the only place the checked state is stored, so isChecked, setChecked and
     * toggle always agree.
     */
    override fun isChecked(): Boolean {
        return findViewById<RadioButton>(R.id.rbDeliverySelected).isChecked
    }

    override fun setChecked(newState: Boolean) {
        findViewById<RadioButton>(R.id.rbDeliverySelected).isChecked = newState
    }

    fun setContent(selectedPmAmount: Double, walletBalanceRemaining: Double, newLogo: Boolean) {
        val purchaseAmount = selectedPmAmount.toFormatted("$##.##", ',', ',')
        val remainingBalance = walletBalanceRemaining.toFormatted("$##.##", ',', ',')

        // The branches are checked in order, so newLogo takes priority over the country check.
        when {
            newLogo -> {
                findViewById<TextView>(R.id.title).text = resources.getString(R.string.payment_method_title_new, purchaseAmount, FlavourManager.walletName)
            }
            // The location repository is read only when newLogo is false.
            CountryEnum.BOLIVIA.code == location.countryCode -> findViewById<TextView>(R.id.title).text = resources.getString(R.string.payment_method_title_bo, purchaseAmount)
            else -> findViewById<TextView>(R.id.title).text = resources.getString(R.string.payment_method_title, purchaseAmount)
        }
        // The subtitle is set on every branch, so the remaining balance shows whichever title was
        // chosen.
        findViewById<TextView>(R.id.subtitle).text = resources.getString(R.string.payment_method_subtitle, remainingBalance)
    }

    override fun toggle() {
        findViewById<RadioButton>(R.id.rbDeliverySelected).toggle()
    }
}
