/*
 * Displays a shop's header from one inflated layout: the name, an info text, a delivery-by label,
 * a max-quantity notice and a stamps panel. Callers push data through the setters. Each setter
 * looks up its view by id on every call and writes text, background or visibility, so no view
 * references are kept. The name and max-quantity views are also returned to callers for
 * transitions. Stamp text comes from a private helper that picks between a redeemable-credit
 * message and a progress count.
 */
package com.renretix.shopdetail.navigationsection

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.renretix.R
import com.renretix.extensions.animateHeightVisible
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.setVisible
import com.renretix.models.extensions.space
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.models.utils.BusinessType
import com.renretix.utils.DoubleHelper

/**
 * This Class shows the info of the Header of the Restaurant.
 */
class CustomViewHeaderInfo : RelativeLayout {

    /**
     * Both constructors run injection before inflating the same layout, with this view as the
     * parent.
     */
    constructor(context: Context?) : super(context) {
        this.context.getUiComponent().inject(this)
        View.inflate(this.context, R.layout.custom_view_header_info, this)
    }

    constructor(context: Context?, attributes: AttributeSet?) : super(context, attributes) {
        this.context.getUiComponent().inject(this)
        View.inflate(this.context, R.layout.custom_view_header_info, this)
    }

    /**
     * Returns the same view that setShopName writes to, so a transition uses whatever name is
     * currently set.
     */
    fun getTextViewForTransition(): TextView = findViewById(R.id.textViewRestoName)

    fun getTextViewMaxQuantity(): TextView = findViewById(R.id.textViewMaxQuantity)

    /**
     * The label is changed only when the name fits on one line or the business type value is
     * exactly RESTAURANT; otherwise nothing happens. In the joker flow the label is not made
     * visible, but its text and background are still set. Only the vendor branch hides the info
     * and brand icons; the logistics branch leaves their visibility as it is.
     */
    fun setDeliveryByTag(tagStyle: Boolean, businessType: BusinessType, isJokerFlow: Boolean) {
        val textView: TextView = findViewById(R.id.textViewRestoName)
        if (textView.lineCount == 1 || businessType.value == "RESTAURANT") {
            if (!isJokerFlow) {
                val deliveryByLayout = findViewById<LinearLayout>(R.id.layoutDeliveryBy)
                deliveryByLayout.setVisible(true)
            }
            if (tagStyle) {
                val deliveryByText = findViewById<TextView>(R.id.messageDeliveryBy)
                deliveryByText.text = resources.getString(R.string.delivery_by_logistics)
                val deliveryByBackgroundLayout = findViewById<LinearLayout>(R.id.layoutDeliveryBy)
                deliveryByBackgroundLayout.background = resources.getDrawable(R.drawable.bg_delivery_by_label, null)
            } else {
                val deliveryByText = findViewById<TextView>(R.id.messageDeliveryBy)
                deliveryByText.text = resources.getString(R.string.delivery_by_Vendor)
                val deliveryByBackgroundLayout = findViewById<LinearLayout>(R.id.layoutDeliveryBy)
                deliveryByBackgroundLayout.background = resources.getDrawable(R.drawable.bg_delivery_by_label_other, null)
                val infoIcon = findViewById<ImageView>(R.id.imageDetail)
                infoIcon.setVisible(false)
                val brandIcon = findViewById<ImageView>(R.id.lineIconBrand)
                brandIcon.setVisible(false)
            }
        }
    }

    fun setMaxQuantityInfo(quantity: Int) {
        val textView: TextView = findViewById(R.id.textViewMaxQuantity)
        // The text is set before the animation runs, so the view animates to its filled height.
        // For quantity 5, the string is formatted with "5".
        textView.text = resources.getString(R.string.max_unity_shop, quantity.toString())

        findViewById<TextView>(R.id.textViewMaxQuantity).animateHeightVisible()
    }

    fun setShopInfo(info: SpannableStringBuilder) {
        val textView: TextView = findViewById(R.id.textViewRestoInfo)
        textView.text = info
    }

    fun setShopName(name: String) {
        val textView: TextView = findViewById(R.id.textViewRestoName)
        textView.text = name
    }

    fun setStamps(stamp: Stamp, currencySymbol: String) {
        val tvAvailableStamps: TextView = findViewById(R.id.availableStampsTextView)
        tvAvailableStamps.text = getStampsText(stamp, currencySymbol)
        val container: LinearLayout = findViewById(R.id.stampsContainer)
        // The panel shows when the stamp is active or can be redeemed, so a redeemable stamp in
        // another state still appears. A later setStampsVisible call can override this.
        container.setVisible(stamp.isState(Stamp.State.ACTIVE) || stamp.canRedeem())
    }

    fun setStampsVisible(visible: Boolean) {
        val container: LinearLayout = findViewById(R.id.stampsContainer)
        container.setVisible(visible)
    }

    private fun getStampsText(stamp: Stamp, currencySymbol: String): String {
        // A redeemable stamp shows its average as credit, with a space and the currency symbol in
        // front. Otherwise it shows progress: for example, has 3 and needed 10 pass "3" and "10"
        // to the profile string.
        return if (stamp.canRedeem()) {
            val amountStampsCredit = DoubleHelper.getDoubleWithTwoDecimals(stamp.average)
            resources.getString(R.string.stamps_free_flow_availableCreditLabel, String.space() + currencySymbol + amountStampsCredit)
        } else {
            resources.getString(R.string.stamps_profile, stamp.has.toString(), stamp.needed.toString())
        }
    }
}
