/*
 * Shows one payment card as a selectable row. The card constructor fills the row with the masked
 * suffix, type and expiry, an optional promo line and an icon. Checked state lives in the inner
 * RadioButton, so a group can drive selection through CardRadioButtonRow.
 */
package com.renretix.wallet.delivery.top_up

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.renretix.wallet.R
import com.renretix.wallet.domain.entities.Card
import com.renretix.wallet.infrastructure.FlavourManager

class CardRadioButton : FrameLayout, CardRadioButtonRow {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    /**
     * Only this constructor inflates the layout and sets card. The Checkable methods find the
     * radio button by id, so they depend on this inflation.
     */
    constructor(context: Context, card: Card) : this(context) {
        this.card = card
        inflate(context, R.layout.card_bottom_sheet_layout, this)
        // Passes a tap on the radio button on as a click on the whole row, so the click listener
        // set by the group runs.
        findViewById<RadioButton>(R.id.radioButton).setOnClickListener { callOnClick() }
        val numberSuffix = resources.getString(R.string.card_suffix_dots, card.suffix)
        val info = resources.getString(
            R.string.topup_card_info,
            card.getTypeString(context),
            card.expireDate
        )
        findViewById<TextView>(R.id.cardSuffix).text = numberSuffix
        findViewById<TextView>(R.id.cardInfo).text = info

        // The promo line is shown and filled only for non-null, non-empty text; otherwise it keeps
        // the layout's visibility.
        if (!card.promoText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.cardPromoText).isVisible = true
            findViewById<TextView>(R.id.cardPromoText).text = card.promoText
            FlavourManager.setTextViewDrawable(findViewById<TextView>(R.id.cardPromoText),"ic_wallet_mini")
        }

        findViewById<ImageView>(R.id.cardImage).let { Glide.with(this).load(card.iconUrl).into(it) }
    }

    override lateinit var card: Card

    override fun isChecked(): Boolean {
        return findViewById<RadioButton>(R.id.radioButton).isChecked
    }

    override fun setChecked(checked: Boolean) {
        findViewById<RadioButton>(R.id.radioButton).isChecked = checked
    }

    override fun toggle() {
        findViewById<RadioButton>(R.id.radioButton).toggle()
    }
}
