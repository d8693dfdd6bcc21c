/*
 * A card view that shows who handles an order's delivery and, when tapped, passes a dialog title
 * and description to a listener. Data binding supplies the order through setOrderState and the
 * listener through setOnCardClick. setOrderState picks the card texts and visibility from the
 * order's delivery type, and it stores the dialog strings in fields. The click handler set up in
 * init reads those fields later.
 */
package com.renretix.orderstatus.view.customviews.deliverycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.models.extensions.empty
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.deliverycard.DeliveryCardListener
import com.renretix.orderstatus.utils.enums.DeliveryType
import com.renretix.orderstatus.view.uimodels.OrderStateData

import kotlinx.android.synthetic.main.order_status_delivery_card_layout.view.*

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Lets data-binding layouts use the app:setOrderState and app:setOnCardClick attributes, which
 * call the methods of the same names.
 */
@BindingMethods(
        BindingMethod(type = DeliveryCardView::class, attribute = "app:setOrderState",
                method = "setOrderState"),
        BindingMethod(type = DeliveryCardView::class, attribute = "app:setOnCardClick",
                method = "setOnCardClick")
)
internal class DeliveryCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CardView(context, attrs, defStyle), KoinComponent {

    /**
     * Null until setOnCardClick runs, so taps before then do nothing.
     */
    private var deliveryCardListener: DeliveryCardListener? = null
    /**
     * Set by setOrderState and read only when the card is clicked, so the dialog uses whatever the
     * last order state chose.
     */
    private var dialogTitleText = String.empty()
    private var dialogDescriptionText = String.empty()

    private val appProperties: AppProperties by inject()

    init {
        // Attaches the card layout to this view, so the synthetic view references used below
        // resolve against it.
        LayoutInflater.from(context).inflate(R.layout.order_status_delivery_card_layout, this, true)

        // The listener and dialog strings are read at tap time rather than captured here, so
        // setOrderState and setOnCardClick may be called in either order.
        this.setOnClickListener {
            deliveryCardListener?.onCardClick(dialogTitleText, dialogDescriptionText)
        }
    }

    fun setOnCardClick(deliveryCardListener: DeliveryCardListener) {
        this.deliveryCardListener = deliveryCardListener
    }

    @Suppress("UNUSED")
    fun setOrderState(orderInfoView: OrderStateData?) {
        // A null state changes nothing. A delivery type that matches no branch also leaves the
        // texts, visibility and dialog strings as they were.
        orderInfoView?.let { orderStateData ->
            when (orderStateData.orderInfo.deliveryType) {
                // Pickup and vendor delivery show only the vendor text and hide the app line and
                // icon, differing only in their strings.
                DeliveryType.PICKUP.value -> {
                    dialogTitleText = resources.getString(R.string.order_status_pick_up_in_local)
                    dialogDescriptionText = resources.getString(R.string.order_status_pickup_up_in_local_message)
                    tv_delivery_by_vendor.setText(R.string.order_status_pick_up_in_local)
                    tv_delivery_by_vendor.setVisible()
                    tv_delivery_by.setGone()
                    iv_app_icon.setGone()
                }
                DeliveryType.VENDOR_DELIVERY.value -> {
                    dialogTitleText = resources.getString(R.string.order_status_delivery_by_local_dialog)
                    dialogDescriptionText = resources.getString(R.string.order_status_delivery_by_local_message)
                    tv_delivery_by_vendor.setText(R.string.order_status_delivery_by_local)
                    tv_delivery_by_vendor.setVisible()
                    tv_delivery_by.setGone()
                    iv_app_icon.setGone()
                }
                // Own delivery fills the dialog title with the app name from AppProperties and
                // shows the app line plus a platform-specific icon.
                DeliveryType.OWN_DELIVERY.value -> {
                    dialogTitleText = resources.getString(R.string.order_status_delivery_by_dialog, appProperties.getAppName())
                    dialogDescriptionText = resources.getString(R.string.order_status_delivery_by_message)
                    tv_delivery_by.setText(R.string.order_status_delivery_by_bubble)
                    tv_delivery_by.setVisible()
                    setAppIcon(orderStateData.orderInfo.appPlatform)
                }
            }
        }
    }

    /**
     * Sets the drawable that matches the order's platform. The icon is then made visible whichever
     * branch ran.
     */
    private fun setAppIcon(appPlatform: AppPlatform) {
        when (appPlatform) {
            AppPlatform.PEYA -> {
                iv_app_icon.setImageResource(R.drawable.ic_delivery_by_peya)
            }
            AppPlatform.DOMI -> {
                iv_app_icon.setImageResource(R.drawable.ic_delivery_by_domi)
            }
            AppPlatform.APP24 -> {
                iv_app_icon.setImageResource(R.drawable.ic_delivery_by_app24)
            }
        }
        iv_app_icon.setVisible()
    }

}
