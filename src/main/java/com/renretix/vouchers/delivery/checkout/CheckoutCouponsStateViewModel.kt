/*
 * Drives the checkout coupon screen on top of CouponsStateViewModel. It keeps the selected coupon
 * and uses activeAction to decide whether the button applies that coupon to the cart or reserves a
 * typed code. Applying sends the code through CartPaymentDataContract. On success the converted
 * cart result goes to the checkout and payment state repositories, and the voucher code, discount
 * and paidBy flag are stored. On failure a tooltip shows the error detail. processCoupons
 * preselects the coupon that matches the stored voucher code, and loadingVisibility is shown while
 * each cart call runs.
 */
package com.renretix.vouchers.delivery.checkout

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.renretix.cart.service.contract.CartPaymentDataContract
import com.renretix.cart.service.extension.CartExtension.toOldCartResult
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.default
import com.renretix.models.extensions.equalsIgnoreCase
import com.renretix.models.models.Session
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.vouchers.delivery.mycoupons.CouponsStateViewModel
import com.renretix.vouchers.domain.actions.GetCoupons
import com.renretix.vouchers.domain.actions.ReserveCoupon
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.TooltipData
import com.renretix.vouchers.domain.model.UserCoupons
import com.renretix.vouchers.domain.tracking.CheckoutVouchersTracking
import com.renretix.vouchers.domain.tracking.RedeemCouponTracking
import com.renretix.vouchers.domain.tracking.ReserveCouponTracking

class CheckoutCouponsStateViewModel(
    override val getCoupons: GetCoupons,
    override val reserveCoupon: ReserveCoupon,
    override val fwfExecutor: FwfExecutor,
    override val vouchersTracking: CheckoutVouchersTracking,
    override val reserveCouponTracking: ReserveCouponTracking,
    private val redeemCouponTracking: RedeemCouponTracking,
    override val session: Session,
    override val taskScheduler: TaskScheduler,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val cartPaymentDataContract: CartPaymentDataContract,
    private val paymentStateRepository: PaymentStateRepository,
) :
    CouponsStateViewModel(
        getCoupons,
        reserveCoupon,
        fwfExecutor,
        vouchersTracking,
        reserveCouponTracking,
        session,
        taskScheduler
    ) {

    companion object {
        const val SHOW_UNAVAILABLE_FLAG = "android-show-unavailable-vouchers"
        const val COMPANY = "COMPANY"
    }

    val selectedCoupon: MutableLiveData<Coupon> by lazy { MutableLiveData<Coupon>() }
    var showUnavailableCoupons: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // Coupons are scoped to the checkout's shop, and the screen opens in APPLY mode.
        restaurantId = checkoutStateRepository.getShopId()
        activeAction.postValue(Action.APPLY)
    }

    private fun applyOnCart(coupon: Coupon?) {
        // A null coupon is sent as an empty code. deselectCoupon relies on this path.
        val code = coupon?.value ?: ""
        loadingVisibility.postValue(View.VISIBLE)
        cartPaymentDataContract.redeemVoucherSelected(code,
            {
                // Takes the first discount whose type is VOUCHER, ignoring case. If there is none,
                // the amount is null and is stored as 0.0.
                val discount = it.discounts?.firstOrNull { it.type.equalsIgnoreCase("VOUCHER") }
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                paymentStateRepository.updateCartPaymentData(it.toOldCartResult())
                voucherValidated(coupon?.value,
                    discount?.amount,
                    discount?.paidBy.equalsIgnoreCase(COMPANY))
                coupon?.let { redeemCouponTracking.sendRedeemSuccess(vouchersTracking.origin, it) }
                loadingVisibility.postValue(View.GONE)
            },
            { _, error ->
                coupon?.let { redeemCouponTracking.sendRedeemFailure(vouchersTracking.origin, it, error) }
                tooltipMessage.postValue(TooltipData(error.errorDetail))
                loadingVisibility.postValue(View.GONE)
            }
        )
    }

    private fun voucherValidated(voucherCode: String?, discount: Double?, isPeyaPays: Boolean) {
        checkoutStateRepository.setSelectedVoucherCode(voucherCode)
        checkoutStateRepository.setVoucherDiscount(discount ?: 0.0)
        checkoutStateRepository.setPeyaPays(isPeyaPays)
        // The screen closes only for a real code. After deselecting, voucherCode is null, so the
        // screen stays open.
        if (!voucherCode.isNullOrEmpty()) {
            state.postValue("CLOSE_SCREEN")
        }
    }

    override fun loadFlags() {
        super.loadFlags()
        // The flag defaults to false, and the result is published through showUnavailableCoupons.
        fwfExecutor.getFeature(SHOW_UNAVAILABLE_FLAG, false, true) {
            showUnavailableCoupons.postValue(it.isEnabled)
        }
    }

    override fun processCoupons(userCoupons: UserCoupons): UserCoupons {
        // Matches the coupon value against the stored voucher code. If nothing matches, null is
        // posted, which clears the selection.
        val coupon = userCoupons.availableCoupons.firstOrNull { it.value == checkoutStateRepository.getSelectedVoucherCode() }
        selectedCoupon.postValue(coupon)
        return userCoupons
    }

    override fun userEditingFinished() {
        activeAction.postValue(Action.APPLY)
    }

    fun selectCoupon(coupon: Coupon) {
        selectedCoupon.postValue(coupon)
        activeAction.postValue(Action.APPLY)
    }

    fun setOrigin(origin: String) {
        vouchersTracking.origin = origin
    }

    fun actionButtonClicked(couponText: String) {
        // APPLY applies the selected coupon, and VALIDATE reserves the typed text. Any other
        // action does nothing.
        if (activeAction.value == Action.APPLY) {
            applyOnCart(selectedCoupon.value)
        } else if (activeAction.value == Action.VALIDATE) {
            reserve(couponText)
        }
    }

    fun deselectCoupon() {
        // Resets the stored discount and the selection before the cart call, so the screen no
        // longer shows the old coupon while the request runs.
        checkoutStateRepository.setVoucherDiscount(Double.default())
        selectedCoupon.postValue(null)
        activeAction.postValue(Action.APPLY)
        applyOnCart(null)
    }

    override val reserveMethod = "manual"
}
