/*
 * Custom ConstraintLayout that renders the checkout payment summary: the selected payment method
 * with optional logo and amount, the wallet balance applied, and a QR disclaimer. Construction
 * inflates the layout and sets the old wallet logo drawable. The owner wires the edit action
 * through init, then calls updateWidget with each new CheckoutWallet. updateWidget only overwrites
 * texts, visibilities and one margin, so anything it skips keeps its value from the layout or an
 * earlier call.
 */
package com.renretix.wallet.delivery.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.model.utils.CountryEnum
import com.renretix.models.extensions.notNull
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.wallet.R
import com.renretix.wallet.domain.entities.CheckoutWallet
import com.renretix.wallet.infrastructure.FlavourManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class CheckoutWalletWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    /**
     * Koin resolves this lazily, on the first country check in updateWidget.
     */
    private val location: LocationDataRepository by inject()

    init {
        // Inflates checkout_widget directly into this view, so the findViewById calls below search
        // its children.
        inflate(context, R.layout.checkout_widget, this)
        FlavourManager.setDrawable(findViewById<ImageView>(R.id.walletLogoOld), "ic_wallet_alt_mini")
    }

    /**
     * Separate from the init block above; until it is called, the action text has no click
     * listener.
     */
    fun init(onEditPMListener: OnClickListener) {
        findViewById<TextView>(R.id.paymentMethodAction).setOnClickListener(onEditPMListener)
    }

    @Suppress("DEPRECATION")
    fun updateWidget(checkoutWallet: CheckoutWallet, newLogo: Boolean, showQrDisclaimer: Boolean) {

        // newLogo takes precedence over the country check. When neither applies, the label keeps
        // whatever text it already has.
        if (newLogo) {
            findViewById<TextView>(R.id.checkout_widget_wallet_pm).text = resources.getString(R.string.checkout_widget_wallet_pm_new, FlavourManager.walletName)
        } else if (CountryEnum.BOLIVIA.code == location.countryCode) {
            findViewById<TextView>(R.id.checkout_widget_wallet_pm).text = resources.getString(R.string.checkout_widget_wallet_pm_bo)
        }

        val selectedPm = checkoutWallet.selectedPm
        val selectedPmLogoUrl = checkoutWallet.selectedPmLogoUrl

        // Visibility uses isNullOrEmpty, but the block below tests only for null, so an empty
        // selectedPm hides the group while its text is still set.
        findViewById<ImageView>(R.id.selectedPmLogo).setVisible(!selectedPmLogoUrl.isNullOrEmpty())
        findViewById<Group>(R.id.selectedPm).setVisible(!selectedPm.isNullOrEmpty())

        findViewById<TextView>(R.id.paymentMethodAction).text = checkoutWallet.actionText

        if (selectedPm != null) {
            findViewById<TextView>(R.id.selectedPmDescription).text = selectedPm

            // With no logo URL, the description gets a 16dp start margin. That margin is set here
            // and is not reset when a later call does have a logo.
            if (selectedPmLogoUrl.isNullOrEmpty()) {
                val layoutParams = findViewById<TextView>(R.id.selectedPmDescription)
                    .layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
            } else {
                // Glide loads the image asynchronously and ties the request to this view.
                Glide.with(this).load(selectedPmLogoUrl).into(findViewById<ImageView>(R.id.selectedPmLogo))
            }

            val selectedPmAmount = checkoutWallet.selectedPmAmount
            // A null amount hides the balance text, and the text is then set to null.
            findViewById<TextView>(R.id.selectedPmBalance).setVisible(selectedPmAmount.notNull())
            findViewById<TextView>(R.id.selectedPmBalance).text =
                selectedPmAmount?.toFormatted(FORMAT, DECIMAL_SEPARATOR, THOUSANDS_SEPARATOR)
        }

        // When the wallet balance is not used, the group is hidden and its amount text is left
        // unchanged.
        findViewById<Group>(R.id.walletPm).setVisible(checkoutWallet.useWalletBalance)
        if (checkoutWallet.useWalletBalance) {
            val walletBalanceToUse = checkoutWallet.walletBalanceToUse
            findViewById<TextView>(R.id.walletBalanceToUse).setVisible(walletBalanceToUse.notNull())
            findViewById<TextView>(R.id.walletBalanceToUse).text =
                walletBalanceToUse?.toFormatted(FORMAT, DECIMAL_SEPARATOR, THOUSANDS_SEPARATOR)
        }

        findViewById<Group>(R.id.qrCodeDisclaimerGroup).setVisible(showQrDisclaimer)
    }

    /**
     * Formatting arguments passed to toFormatted for both amounts.
     */
    companion object {
        private const val FORMAT = "$##.##"
        private const val DECIMAL_SEPARATOR: Char = ','
        private const val THOUSANDS_SEPARATOR: Char = ','
    }
}
