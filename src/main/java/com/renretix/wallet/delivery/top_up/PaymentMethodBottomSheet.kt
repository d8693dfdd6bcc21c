/*
 * Shows a payment bottom sheet where the user picks a card, may apply wallet balance, or goes to
 * add a new card, and the choice is reported back. setUpView wires the callbacks, fills the
 * header, card rows and wallet row, preselects the configured card and sets up the action button,
 * in that order, because the button's enabled state reads the current selection. The chosen card
 * goes out through selectedCard when the sheet is hidden or dismissed. onHide fires at most once
 * per showing, through a flag that onStart resets. In top-up mode, picking a card closes the sheet
 * shortly afterwards and tracking events are sent.
 */
package com.renretix.wallet.delivery.top_up

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.annotation.StyleRes
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.extensions.getActivity
import com.renretix.baseui.extensions.isVisible
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.extensions.notNull
import com.renretix.wallet.R
import com.renretix.wallet.delivery.checkout.PaymentMethodRadioButtonRowWidget
import com.renretix.wallet.delivery.checkout.PaymentMethodWidget
import com.renretix.wallet.domain.entities.Card
import com.renretix.wallet.domain.entities.PMBottomSheetConfiguration
import com.renretix.wallet.domain.tracking.TopUpTracking
import com.renretix.wallet.infrastructure.FlavourManager
import kotlinx.android.synthetic.main.cards_bottom_sheet_layout.*
import kotlinx.coroutines.delay
import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentMethodBottomSheet(context: Context, @StyleRes theme: Int, internal val data: PMBottomSheetConfiguration) : BottomSheetDialog(context, theme), KoinComponent {

    private val navigationUtils: NavigationCommandI by inject()
    private val topUpTracking: TopUpTracking by inject()
    /**
     * Set by show(fromError, topUpAmountString) and reused by the add-card tracking event; it
     * stays empty if only the plain show() is called.
     */
    private var topUpAmountString: String = ""

    /**
     * Both the cancel listener and the hidden-state callback call notifyHide, so this flag keeps
     * onHide from running twice for one closing.
     */
    private var hideNotified = false

    /**
     * The hidden-state callback and the dismiss listener both post here, so a single closing can
     * emit twice.
     */
    private val _selectedCard: MutableLiveData<Card> = MutableLiveData()
    val selectedCard: LiveData<Card> = _selectedCard

    /**
     * setUpView runs after setContentView because it reaches views of the inflated layout.
     */
    init {
        val view = layoutInflater.inflate(R.layout.cards_bottom_sheet_layout, null)
        setContentView(view)
        setUpView()
    }

    private fun addCardsToBottomSheet() {
        data.cardDisplay.cards.forEach { card ->
            val button = CardRadioButton(context, card)
            cardsGroup.addView(button)
        }
        // Any pick enables the action button; in top-up mode the sheet closes after a 300 ms delay
        // rather than at once.
        cardsGroup.onCardSelected = {
            enableButton()
            if (data.isTopUp) {
                launchTask {
                    delay(300)
                    dismiss()
                }
            }
        }
    }

    internal fun enableButton() {
        bottomSheetActionButton.isEnabled = true
    }

    private fun notifyHide() {
        if (hideNotified) return
        hideNotified = true
        data.onHide?.invoke()
    }

    /**
     * The -16 dp start margin is converted to pixels with the display density, so at density 2 it
     * becomes -32 px.
     */
    private fun fixMargin(walletRow: PaymentMethodRadioButtonRowWidget) {
        walletRow.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -16f,
                context.resources.displayMetrics
            ).toInt()
        }
    }

    /**
     * True when the selected row is the wallet, or when the wallet switch row is shown and its
     * switch is checked.
     */
    internal fun isPaidWithWallet() = cardsGroup.getSelectedCard().isWallet() || isWalletWidgetOn()

    private fun isWalletWidgetOn(): Boolean {
        if (bottomSheetWalletWidget.isVisible()) {
            val widget = bottomSheetWalletWidget.findViewById<SwitchCompat>(R.id.pmSwitch)
            if (widget.isChecked)
                return true
        }
        return false
    }

    private fun setUpActionButton() {
        data.actionButton?.let { actionButton ->
            bottomSheetActionButton.setVisible()
            bottomSheetActionButton.text = actionButton.label
            bottomSheetActionButton.setOnClickListener {
                val cardSelected = cardsGroup.getSelectedCard()
                // A wallet or empty selection is passed as a null card, and wallet use is given
                // separately by the second argument.
                val selectedCard = if (cardSelected.isWallet() || cardSelected.isEmpty()) null else cardSelected
                actionButton.onClick.invoke(selectedCard, isPaidWithWallet())
            }
            // The button starts enabled only when a card is already preselected; otherwise
            // onCardSelected enables it later.
            if (cardsGroup.getSelectedCard().isEmpty().not())
                enableButton()
        }
    }

    private fun setUpHeader() {
        data.header.let {
            bottomSheetTitle.text = it.title
            it.promoText?.let { pt ->
                bottomSheetPromoText.text = pt
                bottomSheetPromoText.setVisible()
                FlavourManager.setTextViewDrawable(bottomSheetPromoText, "ic_wallet_mini")
            }
            it.subtitle?.let {
                bottomSheetSubtitle.text = it
                bottomSheetSubtitle.setVisible()
            }
        }
    }

    private fun setUpWallet() {
        data.walletInfo?.let { wallet ->
            if (wallet.isFullyPaidWithWallet) {
                val walletWidget = PaymentMethodRadioButtonRowWidget(context)
                walletWidget.setContent(wallet.walletBalanceUsed, wallet.walletBalanceRemaining, wallet.newLogo)
                walletWidget.findViewById<RadioButton>(R.id.rbDeliverySelected).isClickable = false
                fixMargin(walletWidget)
                cardsGroup.addView(walletWidget, 0)
            } else {
                bottomSheetWalletWidget.setVisible()
                bottomSheetWalletWidget.setContent(wallet.walletBalanceUsed, wallet.newLogo)
                bottomSheetWalletWidget.setSwitchCheck(wallet.toggleWalletSwitch)
            }
        }
    }

    /**
     * Every existing row is replaced by the new card, checked, and the sheet is dismissed so that
     * the dismiss listener posts that card.
     */
    fun onCardAdded(card: Card) {
        val button = CardRadioButton(context, card)
        button.isChecked = true
        cardsGroup.clear()
        cardsGroup.addView(button)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the flag lets onHide fire again each time the sheet is shown.
        hideNotified = false
        // The sheet opens fully expanded only when an action button is configured.
        if (data.actionButton.notNull()) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setUpView() {
        setOnCancelListener {
            notifyHide()
        }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        notifyHide()
                        // Selection is read after notifyHide, so onHide runs before the card is
                        // posted.
                        val selectedCard = cardsGroup.getSelectedCard()
                        // An id of -1 means no card is selected, so an empty card is posted
                        _selectedCard.postValue(if (selectedCard.id == -1L) Card() else selectedCard)
                    }
                    else -> Unit
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        setUpHeader()
        addCardsToBottomSheet()
        setUpWallet()
        // Selection runs only after all card and wallet rows exist, and before setUpActionButton
        // reads it.
        cardsGroup.selectCard(data.cardDisplay.selectedCardId)
        setUpActionButton()

        setOnDismissListener {
            _selectedCard.postValue(cardsGroup.getSelectedCard())
        }

        bottomSheetAddCardButton.setOnClickListener {
            // The card form is opened with the sheet's payment method and the top-up flag; the
            // add-card tracking event is sent only for top-ups.
            navigationUtils.gotoCreditCardForm(context.getActivity(), data.paymentMethod, isPaymentPlus = false, isRejected = false, isWalletTopUp = data.isTopUp)
            if (data.isTopUp) {
                topUpTracking.addCard(topUpAmountString)
            }
        }
    }

    /**
     * Stores the amount for later tracking and sends the loaded event before the dialog is shown.
     */
    fun show(fromError: Boolean, topUpAmountString: String) {
        this.topUpAmountString = topUpAmountString
        if (data.isTopUp) {
            topUpTracking.topUpPmLoaded(topUpAmountString, fromError)
        }
        show()
    }

    fun showLoading(show: Boolean) {
        bsLoading.setVisible(show)
    }
}
