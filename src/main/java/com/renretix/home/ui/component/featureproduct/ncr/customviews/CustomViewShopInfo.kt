package com.renretix.home.ui.component.featureproduct.ncr.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.models.shopping.Channel

/**
 * The shop line of a featured product card: the shop name, its delivery time and, for express
 * shops, the express channel's icon.
 */
class CustomViewShopInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textShopName = TextView(context)
    private val textDelivery = TextView(context)
    private val imageExpress = ImageView(context)

    init {
        orientation = HORIZONTAL
        addView(textShopName)
        addView(textDelivery)
        addView(imageExpress)
    }

    /**
     * The express icon shows only when showExpress is true and the channel has an icon.
     */
    fun load(shopName: String?, delivery: String, showExpress: Boolean?, channel: Channel?) {
        textShopName.text = shopName.orEmpty()
        textDelivery.text = delivery
        val icon = channel?.icon
        if (showExpress == true && !icon.isNullOrEmpty()) {
            imageExpress.setVisible()
            imageExpress.load(icon)
        } else {
            imageExpress.setGone()
        }
    }
}
