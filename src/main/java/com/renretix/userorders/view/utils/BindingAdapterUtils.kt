/*
 * Data binding adapters for the user orders list that turn Shop and OrdersListData state into
 * visibility, text, style, alpha, images and button states. The shop status adapters (loadStatus,
 * isVisible, showAlpha) test the same flags: not open first, then closed for demand, will open
 * later, and closed or deleted. The track, repeat and comment adapters all branch on isTrackeable;
 * when an order is trackable, only the track button is shown. Two companion fields are shared by
 * every binding: session, which setSession must fill before any imageUrl binding, and
 * isCourierRepeatOrder, which setCourierRepeatOrder sets and loadRepeatButton reads.
 */
package com.renretix.userorders.view.utils

import android.text.TextUtils
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.renretix.R
import com.renretix.baseui.components.views.imageview.RoundedImageView
import com.renretix.baseui.utils.ImageSvgUtils
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.ui.UIViewsUtil
import com.renretix.extensions.ViewUtils
import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.OrderListDataMinimized
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.Shop
import com.renretix.models.utils.PizzaPizzaHelper
import com.renretix.shopdetail.extension.getTextClosed
import com.renretix.utils.ShopUtils

class BindingAdapterUtils {

    companion object {

        /**
         * The order of the when branches sets priority: closed for demand beats will open later,
         * which beats closed or deleted, and any other closed shop gets its text from
         * getTextClosed.
         */
        @JvmStatic
        @BindingAdapter("loadStatus")
        fun setStatus(vipTextView: TextView, shop: Shop) {
            val isOpen = shop.isOpen
            val willOpenLater = shop.willOpenLater()
            val isClosedForDemand = shop.isClosedForDemand
            // This is computed for every shop, even though only the willOpenLater branch reads it.
            val nextHourOpen = getNextHourOpenArray(shop)
            val isShopClosedOrDeleted = shop.isShopClosedOrDeleted

            if (!isOpen) {
                vipTextView.visibility = View.VISIBLE

                when {
                    isClosedForDemand -> {
                        setTextVip(vipTextView, R.string.no_delivery_momentarily, R.style.text_view_orange_bold_twelve)
                    }
                    willOpenLater -> {
                        resolveTextLater(vipTextView, nextHourOpen)
                    }
                    isShopClosedOrDeleted -> {
                        setTextVip(vipTextView, R.string.shop_state_closed_or_delete, R.style.text_view_error_bold_thirteen)
                    }
                    else -> {
                        // getTextClosed returns a string resource id here, because setTextVip
                        // takes an Int.
                        setTextVip(vipTextView, getTextClosed(shop), R.style.text_view_error_bold_thirteen)
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so an open shop's row keeps
                // the same layout as a closed one.
                vipTextView.visibility = View.INVISIBLE
            }
        }

        /**
         * The text comes from getNextHourOpenText, which gets the open hours and the closed_by_now
         * string. If that text is empty, the label is hidden instead of being given text. The
         * orange style is applied in both cases.
         */
        private fun resolveTextLater(vipTextView: TextView, nextHourOpen: Array<out String>) {
            val laterText = vipTextView.context.getString(R.string.closed_by_now)
            val nextHourOpenText = getNextHourOpenText(nextHourOpen, laterText)
            val textHasVip = nextHourOpenText.isNotEmpty()

            if (textHasVip) {
                vipTextView.text = nextHourOpenText
            } else {
                ViewUtils.setVisible(vipTextView, false)
            }

            UIViewsUtil.restoreTextView(vipTextView, R.style.text_view_orange_bold_twelve)
        }

        /**
         * text is a string resource id, and the style is reapplied after the text through
         * UIViewsUtil.restoreTextView.
         */
        private fun setTextVip(vipTextView: TextView, text: Int, style: Int) {
            vipTextView.setText(text)
            UIViewsUtil.restoreTextView(vipTextView, style)
        }

        @JvmStatic
        @BindingAdapter("isVisible")
        fun setIsVisible(view: View, shop: Shop) {
            // The two VISIBLE branches differ only in isShopClosedOrDeleted. The view therefore
            // shows whenever the shop is not open, not closed for demand and not opening later,
            // which matches the last two branches of loadStatus.
            when {
                !shop.isOpen && !shop.isClosedForDemand && !shop.willOpenLater() && shop.isShopClosedOrDeleted -> {
                    view.visibility = View.VISIBLE
                }
                !shop.isOpen && !shop.isClosedForDemand && !shop.willOpenLater() && !shop.isShopClosedOrDeleted -> {
                    view.visibility = View.VISIBLE
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        @BindingAdapter("showAlpha")
        fun setAlpha(view: View, shop: Shop) {
            // Dims to half opacity only for the closed-or-deleted state. Every other state restores
            // full opacity.
            if (!shop.isOpen && !shop.isClosedForDemand && !shop.willOpenLater() && shop.isShopClosedOrDeleted) {
                view.alpha = 0.5f
            } else {
                view.alpha = 1f
            }
        }

        @JvmStatic
        @BindingAdapter("discountVisibility", "discountTypeVisibility")
        fun setDiscountVisibility(view: View, shop: Shop, type: String) {
            // Both conditions must hold. For example, a discount of 0, or a type of "PENDING" with
            // any discount, leaves the view INVISIBLE, and it still takes space.
            if ((shop.discount > 0) && (type != "PENDING")) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }

        @JvmStatic
        @BindingAdapter("typeVisibility")
        fun setTypeVisibility(view: View, type: String) {
            // The match is exact and case sensitive, so any other value, such as "PENDING",
            // removes the view from the layout.
            view.visibility = if (type == "CONFIRMED") View.VISIBLE else View.GONE
        }

        @JvmStatic
        @BindingAdapter("imageUrl")
        fun setImageUrl(imageView: RoundedImageView, logo: Shop) {
            // A new ShopUtils is built on each bind from the shared session. If setSession was
            // never called, reading the lateinit field throws
            // UninitializedPropertyAccessException. The parameter named logo is the whole Shop,
            // and its logo field is passed on.
            val shopUtils = ShopUtils(imageView.context, session)
            val logoImageUrl = shopUtils.getLogoImageUrl(logo.logo)
            Glide.with(imageView.context).load(logoImageUrl).into(imageView)
        }

        @JvmStatic
        @BindingAdapter("loadDetailInfo", "marginType")
        fun setLoadInfo(contentLinearLayout: LinearLayout, order: OrdersListData, marginType: String) {
            val detailsMinimized = order.getDetailsMinimized()
            // Clearing first keeps a recycled row from piling up product views from earlier binds.
            contentLinearLayout.removeAllViews()
            // Only the first product is shown; it is marked as truncated when the order has more.
            if (detailsMinimized.size > 1) {
                addProductItem(detailsMinimized[UserOrdersAdapterConstants.FIRST_POSITION], contentLinearLayout, marginType, true)
            } else if (detailsMinimized.isNotEmpty()) {
                addProductItem(detailsMinimized[UserOrdersAdapterConstants.FIRST_POSITION], contentLinearLayout, marginType, false)
            }
            // An order with no details has its container collapsed to GONE.
            contentLinearLayout.visibility = if (detailsMinimized.isNotEmpty()) View.VISIBLE else View.GONE
        }

        /**
         * Builds one single-line TextView styled through a ContextThemeWrapper. Its text is
         * quantity, then "x", then the name; for example, 2 and "Soda" give "2x Soda". A truncated
         * item also gets the orders_ellipse string appended.
         */
        private fun addProductItem(item: OrderListDataMinimized, contentLinearLayout: LinearLayout, marginType: String, isTruncated: Boolean) {
            val themeContent = ContextThemeWrapper(contentLinearLayout.context, R.style.text_view_secondary_regular_twelve)
            val productView = TextView(themeContent)
            // Every product view gets the same id, which stays unique here because setLoadInfo
            // adds at most one view.
            productView.id = R.id.lblOrderProduct
            productView.maxLines= 1
            if (!isTruncated) {
                productView.ellipsize = TextUtils.TruncateAt.END
                val finalText = String.format("%dx %s", item.quantity, item.productName)
                productView.text = finalText
            } else {
                // MIDDLE ellipsizing keeps the start and the appended ellipse text visible when
                // the line overflows, while END would cut off the suffix.
                productView.ellipsize = TextUtils.TruncateAt.MIDDLE
                val finalText = String.format("%dx %s", item.quantity, item.productName) + themeContent.getString(R.string.orders_ellipse)
                productView.text = finalText
            }

            // This sets the typeface in code, on top of whatever the theme style gave.
            val customRegularTypeFace = FontsUtil(contentLinearLayout.context).regular
            productView.typeface = customRegularTypeFace

            // Only "PENDING" gets explicit margins; for any other value, addView supplies default
            // layout params.
            if (marginType == "PENDING") {
                val layoutParamsSet = setMarginsIfNeed(contentLinearLayout)
                productView.layoutParams = layoutParamsSet
            }

            contentLinearLayout.addView(productView)
        }

        private fun setMarginsIfNeed(contentLinearLayout: LinearLayout): LinearLayout.LayoutParams {
            // 32 dp becomes pixels for the bottom margin, so at a density of 2.0 it is 64 px. The
            // right margin of 16 on the next lines is passed as given, in pixels.
            val marginPendingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, contentLinearLayout.context.resources.displayMetrics).toInt()
            val marginItemLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            marginItemLayoutParam.setMargins(0, 0, 16, marginPendingSize)
            return marginItemLayoutParam
        }

        @JvmStatic
        @BindingAdapter("loadTrackButton")
        fun setTrackButton(trackButton: MaterialButton, order: OrdersListData) {
            // A trackable order shows the track button with a red icon. The background is cleared
            // in both branches, which removes the MaterialButton default background.
            if (order.isTrackeable()) {
                ImageSvgUtils.loadDrawable(R.drawable.ic_track_order, android.R.color.transparent, R.color.red, trackButton)
                trackButton.visibility = View.VISIBLE
            } else {
                trackButton.visibility = View.GONE
            }
            trackButton.background = null
        }

        @JvmStatic
        @BindingAdapter("loadRepeatButton")
        fun setRepeatButton(repeatButton: MaterialButton, order: OrdersListData) {
            if (!order.isTrackeable()) {
                // Courier shops can be enabled only while the shared isCourierRepeatOrder flag is
                // true. Otherwise they get the faded, disabled look, and every other business type
                // goes straight to the shop checks.
                if (order.shop.isBusinessType(VerticalType.COURIER.toString())) {
                    if (isCourierRepeatOrder) {
                        checkRepeatOrderButtonState(repeatButton, order)
                    } else {
                        setUpRepeatOrderButtonColors(repeatButton, R.color.light_red_alpha_forty, false)
                    }
                } else {
                    checkRepeatOrderButtonState(repeatButton, order)
                }
            } else {
                repeatButton.visibility = View.GONE
            }
        }

        /**
         * One flag shared by every row; it starts false, so courier repeat buttons stay disabled
         * until setCourierRepeatOrder(true).
         */
        private var isCourierRepeatOrder = false

        fun setCourierRepeatOrder(courierRepeatOrder: Boolean) {
            isCourierRepeatOrder = courierRepeatOrder
        }

        private fun checkRepeatOrderButtonState(repeatButton: MaterialButton, order: OrdersListData) {
            val isPizzaPizza = PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(order.shop)
            // The button is enabled in red only when the shop accepts new orders and
            // PizzaPizzaHelper does not flag it. Otherwise it is faded and disabled.
            if (order.shop.acceptsNewOrders() && !isPizzaPizza) {
                setUpRepeatOrderButtonColors(repeatButton, R.color.red, true)
            } else {
                setUpRepeatOrderButtonColors(repeatButton, R.color.light_red_alpha_forty, false)
            }
            repeatButton.background = null
        }

        private fun setUpRepeatOrderButtonColors(repeatButton: MaterialButton, color: Int, isEnabled: Boolean) {
            // The same color resource tints the icon and colors the text, so the faded color marks
            // the disabled state on both.
            ImageSvgUtils.loadDrawable(R.drawable.ic_order, android.R.color.transparent, color, repeatButton)
            repeatButton.setTextColor(ContextCompat.getColor(repeatButton.context, color))
            repeatButton.isEnabled = isEnabled
        }

        @JvmStatic
        @BindingAdapter("loadCommentButton")
        fun setCommentButton(reviewButton: MaterialButton, order: OrdersListData) {
            val context = reviewButton.context

            if (!order.isTrackeable()) {
                // The three branches give: no review allowed and none written means disabled
                // "add"; review allowed means enabled "add"; an existing review means enabled
                // "see", whether or not reviews are still accepted.
                when {
                    !order.isAcceptsReview && order.review == null -> {
                        ImageSvgUtils.loadDrawable(R.drawable.ic_review, android.R.color.transparent, R.color.light_red_alpha_forty, reviewButton)
                        reviewButton.text = context.getString(R.string.my_orders_add_comment)
                        reviewButton.isEnabled = false
                    }
                    order.isAcceptsReview && order.review == null -> {
                        ImageSvgUtils.loadDrawable(R.drawable.ic_review, android.R.color.transparent, R.color.red, reviewButton)
                        reviewButton.text = context.getString(R.string.my_orders_add_comment)
                        reviewButton.isEnabled = true
                    }
                    // The three conditions cover every case, so any order that is not trackable
                    // matches exactly one branch.
                    order.review != null -> {
                        ImageSvgUtils.loadDrawable(R.drawable.ic_review, android.R.color.transparent, R.color.red, reviewButton)
                        reviewButton.text = context.getString(R.string.my_orders_see_comment)
                        reviewButton.isEnabled = true
                    }
                }
                reviewButton.background = null
            } else {
                reviewButton.visibility = View.GONE
            }
        }

        // Must be set through setSession before any "imageUrl" binding runs.
        private lateinit var session: Session

        /**
         * Replaces the session for all later imageUrl bindings in the process, not just for one
         * view.
         */
        fun setSession(infoSession: Session) {
            session = infoSession
        }
    }
}
