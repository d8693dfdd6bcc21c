/*
 * Shows a modal dialog about a shop order, for either a repeatable order or an order-list entry,
 * and fills its title, message, image and two buttons from the shop's state. Each loadDialog
 * overload stores the order, the shop and the matching listener in fields, and then calls
 * buildDialog, which reads only those fields. A loadDialog call must therefore come before any
 * dialog content is computed. Analytics events through ModalsGTMHandler record when the dialog
 * loads and when each button closes it, tagged with a modal type derived from the shop's status.
 */
package com.renretix.userorders.view.utils

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.renretix.R
import com.renretix.baseui.dialogs.CustomDialogButton
import com.renretix.baseui.dialogs.CustomDialogButtonListener
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.repository.verticaltext.VerticalTextManager
import javax.inject.Inject

class UserOrdersDialogManager @Inject constructor(private val context: Context, private val verticalTextManager: VerticalTextManager) {
    private var listener: UserRepeatOrdersDialogListener? = null
    private var listenerPosition: UserOrdersPositionDialogListener? = null
    /**
     * Holds the last built dialog; every buildDialog call replaces it.
     */
    private var dialogFragment: CustomDialogFragment? = null
    /**
     * Both overloads set order and repeteableOrder, filling the one they do not use with a fresh
     * instance, so the continue button can tell which path opened the dialog.
     */
    private lateinit var order: OrdersListData
    private lateinit var repeteableOrder: RepeatableOrder
    private lateinit var shop: Shop
    /**
     * Read by loadBodyText only when vertical is null; both overloads set it to the restaurant
     * value.
     */
    private var businessType: String? = null
    private var vertical: Vertical? = null
    /**
     * When true, the title and body switch to the out-of-area strings, and the image may become
     * the position icon.
     */
    private var positionAway = false

    interface UserRepeatOrdersDialogListener {
        fun onFinishPreOrderDialog(orderFinish: OrdersListData)
    }

    interface UserOrdersPositionDialogListener {
        fun onFinishPositionDialog(repeatableOrder: RepeatableOrder)
    }

    /**
     * The shop comes from the repeatable order; the continue button reports back through the
     * position listener.
     */
    fun loadDialog(fragmentManager: FragmentManager, order: RepeatableOrder, positionAway: Boolean, listener: UserOrdersPositionDialogListener) {
        repeteableOrder = order
        this.order = OrdersListData()
        shop = repeteableOrder.shop
        businessType = BusinessType.RESTAURANT.value
        listenerPosition = listener
        this.positionAway = positionAway
        buildDialog(fragmentManager)
    }

    fun loadDialog(fragmentManager: FragmentManager, order: OrdersListData, listener: UserRepeatOrdersDialogListener) {
        this.order = order
        repeteableOrder = RepeatableOrder()
        shop = this.order.shop
        // Resets the flag so an earlier out-of-area call does not carry over into this dialog.
        positionAway = false
        businessType = BusinessType.RESTAURANT.value
        this.listener = listener
        buildDialog(fragmentManager)
    }

    private fun buildDialog(fragmentManager: FragmentManager) {
        val title: String = if (positionAway) {
            context.getString(R.string.position_text_out_of_area_tittle)
        } else {
            loadTitleText()
        }
        val body: String = if (positionAway) {
            context.getString(R.string.position_text_out_of_area_message)
        } else {
            loadBodyText()
        }
        // The load event is sent before the dialog is shown, using the modal type of the shop
        // stored by loadDialog.
        ModalsGTMHandler.getInstance().modalLoadedEvent(modalType)
        dialogFragment = CustomDialogFragment.newInstance(CustomDialogConfiguration()
                .setTitle(title)
                .setMessage(body)
                .setImageResource(loadImageResource())
                .setPaddingAroundImage(true)
                .setButtons(loadButtons())
                .setOrientation(CustomDialogButtonOrientation.HORIZONTAL))
        dialogFragment!!.show(fragmentManager, 78.toString())
    }

    private fun loadButtons(): MutableList<CustomDialogButton> {
        val buttons: MutableList<CustomDialogButton> = ArrayList()
        // Cancel only records a close event with the action "cancel"; neither listener is called.
        buttons.add(CustomDialogButton(context.getString(R.string.results_preorder_advice_no), CustomDialogButtonListener { ModalsGTMHandler.getInstance().modalClosedEvent(modalType, "cancel", "button") }))
        buttons.add(CustomDialogButton(context.getString(R.string.results_preorder_advice_continue), CustomDialogButtonListener {
            ModalsGTMHandler.getInstance().modalClosedEvent(modalType, "continue", "button")
            // An order with an orderId goes back through the order listener; otherwise, a
            // repeatable order with a shop goes through the position listener.
            if (order.orderId != null) {
                listener!!.onFinishPreOrderDialog(order)
            } else if (repeteableOrder.shop != null) {
                listenerPosition!!.onFinishPositionDialog(repeteableOrder)
            }
        }))
        return buttons
    }

    /**
     * Checks run in priority order, and 0 is returned when none apply. For example, a closed shop
     * with positionAway true gets ic_closed_now, not the position icon.
     */
    @DrawableRes
    private fun loadImageResource(): Int {
        if (shop.willOpenLater() || shop.isClosedForDemand) {
            return R.mipmap.ic_time_closed_icon
        } else if (shop.isClosed) {
            return R.drawable.ic_closed_now
        } else if (positionAway) {
            return R.drawable.ic_icon_position_dialog
        }
        return 0
    }

    private fun loadTitleText(): String {
        return verticalTextManager.getPreOrderShopSchedule(shop)
    }

    private fun loadBodyText(): String {
        // The local copy lets the mutable property be smart-cast to non-null.
        val vertical = vertical
        return if (vertical != null) {
            verticalTextManager.getPreOrder(shop, vertical)
        } else {
            verticalTextManager.getPreOrder(shop, businessType!!)
        }
    }

    /**
     * The first matching rule wins: closed status, then status 2 split by isAcceptsPreOrder, then
     * pick-up delivery, then a delivery time containing "horas", else "". For example, a pick-up
     * shop with status 2 that accepts pre-orders gives "preorder_true".
     */
    private val modalType: String
        get() {
            var type = ""
            if (shop.opened == Shop.ShopStatus.CLOSED.status) {
                type = "closed"
            } else if (!shop.isAcceptsPreOrder && shop.opened == 2) {
                type = "preorder_false"
            } else if (shop.isAcceptsPreOrder && shop.opened == 2) {
                type = "preorder_true"
            } else if (shop.deliveryTypeEnum == Shop.DeliveryType.PICK_UP) {
                type = "pickup"
            } else {
                val deliveryTime = shop.deliveryTime
                if (deliveryTime.contains("horas")) {
                    type = "anticipation"
                }
            }
            return type
        }
}
