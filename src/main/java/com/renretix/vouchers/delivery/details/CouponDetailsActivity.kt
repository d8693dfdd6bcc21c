/*
 * Shows the details of one coupon, which arrives as a Serializable extra in the launching Intent.
 * onCreate passes the coupon to the view model and then observes three streams from it: state
 * strings go to handleState for navigation or error UI, loading flags go to the loader, and the
 * details UI model goes to updateUI. updateUI fills every view from that model and then reports
 * back through vm.detailsLoaded(). The toolbar, add button and app-delivery listeners are set up
 * last, and whether the back icon is tinted white depends on the coupon.
 */
package com.renretix.vouchers.delivery.details

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.CurrentState
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.fake.channel.FakeChannelActivity
import com.renretix.vouchers.delivery.utils.FlavourManager
import com.renretix.vouchers.delivery.utils.UiUtils
import com.renretix.vouchers.delivery.utils.isFreeShippingNoVertical
import com.renretix.vouchers.domain.model.Attributes
import com.renretix.vouchers.domain.model.City
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.CouponDetailsUIModel
import kotlinx.android.synthetic.main.activity_coupon_details.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.Serializable
import java.text.DecimalFormat

class CouponDetailsActivity : BaseMVVMActivity(), KoinComponent {

    private val vm: CouponsDetailsViewModel by viewModel()
    private val courierFlows: CourierFlows by inject()
    private val currentState: CurrentState by inject()

    companion object {
        const val COUPON_INFO = "COUPON_INFO"
        private const val BIG_TEXT_SIZE = 40f
    }

    /**
     * Each state string from the view model maps to at most one action. A string that matches no
     * branch does nothing, because the when has no else.
     */
    private fun handleState(state: String) {
        when (state) {
            "SHOW_NETWORK_ERROR" -> {
                // A network error shows a red tooltip above the button container. It fades in over
                // 300 ms, stays when touched and dismisses itself after 7000 ms.
                val wrongCityTooltip = Tooltip(this)
                val anchor = buttonContainer
                wrongCityTooltip.anchor(anchor, Tooltip.Position.TOP)
                    .content(R.string.str_error_coupon_general_error)
                    .animate(Tooltip.Animation.FADE, 300)
                    .dismissAfter(7000)
                    .wrapContent(false)
                    .noTip().setColor(R.color.red)
                    .dismissOnTouch(false)
                    .show()
            }

            "OUT_OF_RANGE_ERROR" -> {
                val dialog = WrongCityDialog()
                dialog.show(supportFragmentManager, "WRONG_CITY_DIALOG")
            }

            "GO_TO_COURIER" -> {
                courierFlows.goToCourierWebForm(
                    this,
                    currentState.isFwfCourierRollout
                )
            }

            "GO_TO_FAKE_CHANNEL" -> {
                val intent = Intent(this, FakeChannelActivity::class.java)
                // The cast accepts null, so a missing full coupon is still forwarded as a null
                // extra under FAKE_CHANNEL_INFO.
                intent.putExtra("FAKE_CHANNEL_INFO", vm.fullCoupon.value as Serializable?)
                startActivity(intent)
            }
            "GO_TO_CHANNEL" -> {
                navigationUtils.gotoShopListReload(this)
            }
        }
    }

    private fun setBusinessTypeStyles(coupon: Coupon) {
        // Without business types, only a FREE_SHIPPING coupon is restyled: title colour, a red
        // free-shipping vertical title and the "bg_details_fs" background. Any other discount type
        // keeps the defaults set in updateUI.
        if (coupon.businessTypesData.isNullOrEmpty()) {
            if (coupon.attributes?.discountType == "FREE_SHIPPING") {
                textViewTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.default_vertical_color
                    )
                )
                textViewVerticalTitle.text =
                    getString(R.string.str_free_shipping_title).toUpperCase()
                textViewVerticalTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.red
                    )
                )
                FlavourManager.setDrawable(imageDetailsBackground, "bg_details_fs")
            }
        } else {
            // orEmpty only turns the nullable property into a non-null list, since this branch
            // already knows it has entries. The vertical title is then set only when exactly one
            // business type exists.
            val businessTypesData = coupon.businessTypesData.orEmpty()
            val businessNames = UiUtils.getBusinessNames(businessTypesData)
            textViewAppliesFor.text =
                getString(R.string.applies_for_vertical, businessNames)
            if (businessTypesData.size == 1) {
                val businessData = businessTypesData.first()
                textViewVerticalTitle.text = businessData.name?.toUpperCase()
            }
        }
    }

    private fun setButtonAction(useBlackElements: Boolean) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The drawable is mutated before tinting so the white tint stays on this icon's own
        // drawable state. No tint is applied when useBlackElements is true, so the icon keeps its
        // default colour.
        if (!useBlackElements) toolbar.navigationIcon?.mutate()
            ?.setTint(ContextCompat.getColor(this, R.color.white))
        toolbar.setNavigationOnClickListener { finish() }
        buttonAddCoupon.setOnClickListener {
            vm.viewChannel()
        }
        layoutAppDelivery.setOnClickListener {
            val dialog = AppRiderDialog()
            dialog.show(supportFragmentManager, "APP_RIDER_DIALOG")
        }
    }

    private fun setExpiryDate(coupon: Coupon) {
        // An expiry on the current day shows the hour in the vertical text colour with the express
        // icon. Any other date shows a formatted day in the details text colour.
        if (UiUtils.isToday(coupon.expiryDateTimestamp)) {
            textViewExpiryDate.setTextColor(
                ContextCompat.getColor(this, R.color.default_vertical_text)
            )
            textViewExpiryDate.text = Html.fromHtml(
                getString(
                    R.string.str_expiry_date_today,
                    UiUtils.getFormattedHour(coupon.expiryDateTimestamp, this)
                )
            )
            textViewExpiryDate.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_express_details,
                0,
                0,
                0
            )
        } else {
            textViewExpiryDate.setTextColor(
                ContextCompat.getColor(this, R.color.details_text)
            )
            textViewExpiryDate.text = Html.fromHtml(
                getString(
                    R.string.str_expiry_date_other,
                    UiUtils.getFormattedDay(coupon.expiryDateTimestamp, coupon.expiryDate)
                )
            )
        }
    }

    private fun setVerticalColor(verticalColor: Int) {
        // The header and the status bar always share the same vertical colour.
        viewHeaderBackground.setBackgroundColor(verticalColor)
        window.statusBarColor = verticalColor
    }

    private fun setVoucherAmount(attributes: Attributes, currency: String?) {
        // Only VALUE and PERCENTAGE make the price layout visible. FREE_SHIPPING only enlarges the
        // title to 40 (sp), and any other type leaves the price layout as the layout defines it.
        val amount = attributes.discountAmount
        when (attributes.discountType) {
            "VALUE" -> {
                layoutPrice.setVisible()
                // The pattern drops decimals and groups thousands using the default locale. In an
                // English locale, 1234.6 formats as "1,235".
                textAmount.text = DecimalFormat("###,##0").format(amount)
                textCurrency.text = currency
            }
            "PERCENTAGE" -> {
                layoutPrice.setVisible()
                textAmount.text = getString(
                    R.string.str_amount_percentage_off,
                    DecimalFormat("###,##0").format(amount)
                )
                // A percentage amount carries its own suffix from the string resource, so the
                // currency text is cleared.
                textCurrency.text = String.empty()
            }
            "FREE_SHIPPING" -> {
                textViewTitle.textSize = BIG_TEXT_SIZE
            }
        }
    }

    private fun showCities(cities: List<City>) {
        // An empty list changes nothing, so the cities view keeps whatever visibility the layout
        // gives it.
        if (cities.isNotEmpty()) {
            textViewCities.setVisible()
            textViewCities.text =
                Html.fromHtml(getString(R.string.str_cities, UiUtils.getCityNames(cities)))
        }
    }

    private fun showMaxDiscount(currency: String, maxDiscount: Double) {
        // The text is only filled in when maxDiscount is above zero, but the view is shown either
        // way. A zero or negative maximum therefore shows the layout's default text.
        if (maxDiscount > 0) {
            textViewPercentage.text = Html.fromHtml(
                getString(
                    R.string.str_percentage_with_maximum,
                    currency,
                    maxDiscount
                )
            )
        }
        textViewPercentage.setVisible()
    }

    private fun showMinimumOrderValue(currency: String, attributes: Attributes) {
        textViewMOV.setVisible()
        // mov is inserted through toString, without the DecimalFormat used for the amount.
        textViewMOV.text =
            Html.fromHtml(getString(R.string.str_mov_details, currency, attributes.mov.toString()))
    }

    private fun showTermsAndConditions(coupon: Coupon) {
        txtCouponTermsAndConditions.visibility = View.VISIBLE
        // The click opens the terms in a web view. updateUI calls this method only when
        // termsAndConditions is non-null.
        txtCouponTermsAndConditions.setOnClickListener {
            navigationUtils.gotoWebViewFromRight(
                this,
                getString(R.string.terms_and_conditions_title),
                coupon.termsAndConditions
            )
        }
    }

    private fun updateUI(couponDetailsUIModel: CouponDetailsUIModel) {
        // The default drawables are set before setBusinessTypeStyles, which may replace the
        // background with the free-shipping one. Reversing the order would lose that override.
        FlavourManager.setDrawable(imageDetailsBackground, "bg_details")
        FlavourManager.setDrawable(imageAppDelivery, "ic_app_details")
        val coupon = couponDetailsUIModel.coupon
        textViewTitle.text = coupon.title
        textAppDelivery.text = getString(R.string.app_delivery, getString(R.string.app_label))
        setExpiryDate(coupon)
        layoutAppDelivery.setVisible(coupon.isOwnDelivery)
        // Color.parseColor throws IllegalArgumentException if the model's colour string cannot be
        // parsed.
        setVerticalColor(Color.parseColor(couponDetailsUIModel.verticalColor))
        setBusinessTypeStyles(coupon)
        coupon.attributes?.let {
            run {
                // setVoucherAmount gets the raw nullable currency. The minimum-order and
                // max-discount lines below fall back to "" when the currency is null.
                setVoucherAmount(it, coupon.currency)
                textViewOnlinePayment.setVisible(it.isOnlinePayment)
                if (it.mov > 0) {
                    showMinimumOrderValue(coupon.currency ?: "", it)
                }
                if (it.discountType == "PERCENTAGE") {
                    showMaxDiscount(coupon.currency ?: "", it.maxDiscount)
                }
            }
        }
        coupon.cities?.let { showCities(it) }
        if (coupon.termsAndConditions != null) {
            showTermsAndConditions(coupon)
        }
        // The view model is told that the details are loaded only after every view has been
        // filled.
        vm.detailsLoaded()
    }

    override fun finish() {
        super.finish()
        // Every finish, including the toolbar back arrow, plays the slide-out-to-right animation.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_details)
        vm.state.observe(this, Observer<String> { this.handleState(it) })
        vm.loadingVisibility.observe(this, Observer { this.loader(it) })
        // The unchecked cast to a non-null Coupon throws if the COUPON_INFO extra is missing.
        // Callers must therefore always put a Coupon under that key.
        val coupon: Coupon = intent.extras?.getSerializable(COUPON_INFO) as Coupon
        // The coupon is handed to the view model before the details model is observed, so updateUI
        // runs with data derived from this coupon.
        vm.setCouponValue(coupon)
        vm.couponDetailsUIModel.observe(this, Observer<CouponDetailsUIModel> {
            updateUI(it)
        })
        // The same coupon decides whether the back icon stays untinted, through
        // isFreeShippingNoVertical.
        setButtonAction(coupon.isFreeShippingNoVertical())
    }
}
