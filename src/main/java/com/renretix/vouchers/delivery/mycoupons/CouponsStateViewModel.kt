/*
 * Runs a coupon wallet screen: it reserves a typed coupon code, reloads the user's coupon list and
 * publishes the results to the UI through LiveData fields. A reserve call runs on the io scheduler
 * and delivers on the main thread. On success it sends tracking and calls updateList with the
 * returned code. updateList first checks a feature flag, then fetches and posts the list and a
 * tooltip for the new code. Every Rx chain is handed to taskScheduler, and getCoupons receives
 * restaurantId, which stays null unless a subclass sets it.
 */
package com.renretix.vouchers.delivery.mycoupons

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.models.Session
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.vouchers.R
import com.renretix.vouchers.domain.actions.GetCoupons
import com.renretix.vouchers.domain.actions.ReserveCoupon
import com.renretix.vouchers.domain.model.ServerError
import com.renretix.vouchers.domain.model.TooltipData
import com.renretix.vouchers.domain.model.UserCoupons
import com.renretix.vouchers.domain.tracking.ReserveCouponTracking
import com.renretix.vouchers.domain.tracking.VouchersTracking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The constructor dependencies are protected open, so subclasses can override them, along with
 * processCoupons, reserveMethod and loadFlags.
 */
@Instrumented
open class CouponsStateViewModel(
    protected open val getCoupons: GetCoupons,
    protected open val reserveCoupon: ReserveCoupon,
    protected open val fwfExecutor: FwfExecutor,
    protected open val vouchersTracking: VouchersTracking,
    protected open val reserveCouponTracking: ReserveCouponTracking,
    protected open val session: Session,
    protected open val taskScheduler: TaskScheduler
): ViewModel() {

    //region protected fields
    protected var restaurantId: Long? = null
    //endregion

    //region public fields
    val activeAction = MutableLiveData(Action.NONE)
    val userCoupons = MutableLiveData(UserCoupons())
    /**
     * Holds one of the string constants COUPON_LIST, GO_TO_RETRY_SCREEN or UNAVAILABLE_SERVICE. It
     * is lazy with no initial value, so observers get nothing until the first load finishes.
     */
    val state: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Holds View.VISIBLE or View.GONE for the loading spinner.
     */
    val loadingVisibility: MutableLiveData<Int> by lazy { MutableLiveData() }
    /**
     * Starts at CLEAR_TEXT (0) and is reset to it after every reserve attempt.
     */
    val inlineErrorMessage = MutableLiveData(CLEAR_TEXT)
    val tooltipMessage: MutableLiveData<TooltipData> by lazy { MutableLiveData() }
    val staticHelpAvailable: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    //endregion

    internal open fun processCoupons(userCoupons: UserCoupons): UserCoupons{
        // This default passes the list through unchanged. Its result feeds both the list shown and
        // checkValidity, while tracking still gets the unprocessed counts.
        return userCoupons
    }

    /**
     * Sent as the method tag with every reserve success and failure event.
     */
    protected open val reserveMethod = "deeplink"


    //region private functions
    private fun getUserCouponList(newCoupon: String?){
        // doFinally hides the spinner on both success and error.
        taskScheduler.add(getCoupons(restaurantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingVisibility.postValue(View.GONE) }
            .subscribe(
                { cUserCoupons ->
                    state.postValue(COUPON_LIST)
                    val processedCoupons = processCoupons(cUserCoupons)
                    userCoupons.postValue(processedCoupons)
                    // A tooltip is posted only when the load follows a successful reserve that
                    // returned a code.
                    newCoupon?.let {
                        tooltipMessage.postValue(
                            checkValidity(processedCoupons, newCoupon)
                        )
                    }
                    vouchersTracking.sendEventOrderCouponWalletLoaded(
                        session,
                        cUserCoupons.availableCoupons,
                        cUserCoupons.unavailableCoupons
                    )
                },
                {
                    // Any load error sends the screen to retry and leaves userCoupons as it was.
                    state.postValue(GO_TO_RETRY_SCREEN)
                }
            )
        )
    }

    private fun handleReserveError(throwable: Throwable, couponText: String) {
        val error = throwable.parseError()
        // The failure event is still sent when the error body could not be parsed and error is
        // null.
        reserveCouponTracking.sendReserveFailure(vouchersTracking.origin, couponText, error, reserveMethod)
        // Shows the first server message, or a TooltipData with null when there is none.
        tooltipMessage.postValue(TooltipData(error?.messages?.firstOrNull()))
    }

    private fun Throwable.parseError(): ServerError? {
        return if (this is HttpException) {
            // Reads the HTTP error body once; an empty, missing or unreadable body gives a null
            // ServerError. Non-HTTP failures also give null.
            runCatching {
                Gson().fromJson(this.response()?.errorBody()?.string(), ServerError::class.java)
            }.getOrNull()
        } else null
    }
    //endregion

    //region internal functions
    internal fun checkValidity(userCoupons: UserCoupons, newCoupon: String): TooltipData {
        // Exact string match on value, and null entries are skipped. Example: available values "A"
        // and "B" with newCoupon "B" give the success tooltip, while "b" gives the warning.
        val isValidCoupon = userCoupons.availableCoupons
            .find { it?.value == newCoupon } != null

        return if (isValidCoupon) {
            TooltipData(R.string.add_coupon_success, R.color.success_color)
        } else {
            TooltipData(R.string.add_coupon_warning, R.color.warning_checkout_coupon)
        }
    }
    //endregion

    //region public functions
    fun editTextCouponClicked() {
        vouchersTracking.sendEventCouponSubmitClicked()
    }

    open fun loadFlags(){
        // The staticHelpAvailable value is posted only when the flag response arrives.
        fwfExecutor.getFeature(
            feature = STATIC_HELP_FLAG,
            defaultValue = false,
            forceRequest = true,
            onResponse = {
                staticHelpAvailable.postValue(it.isEnabled)
            }
        )
    }

    fun reserve(couponText: String) {
        taskScheduler.add(reserveCoupon(couponText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.postValue(View.VISIBLE) }
            .doFinally {
                // Runs after both success and failure, so the inline error is cleared whatever
                // the outcome. On success updateList keeps the spinner until the reload ends.
                inlineErrorMessage.postValue(CLEAR_TEXT)
            }
            .subscribe(
                { response ->
                    reserveCouponTracking.sendReserveSuccess(vouchersTracking.origin, response, reserveMethod)
                    // The spinner stays visible here, because updateList takes over hiding it.
                    updateList(response.value)
                },
                {
                    // The error path must hide the spinner itself, since updateList is not
                    // reached.
                    loadingVisibility.postValue(View.GONE)
                    handleReserveError(it, couponText)
                }
            )
        )
    }

    fun updateList(newCoupon: String? = null) {
        // Shown before the flag check and hidden either in the unavailable branch or by the list
        // load's doFinally.
        loadingVisibility.postValue(View.VISIBLE)
        // defaultValue true means the list loads when no flag value is known.
        fwfExecutor.getFeature(
            feature = AVAILABILITY_FLAG,
            defaultValue = true,
            forceRequest = true,
            onResponse = { fwfResult ->
                if (fwfResult.isEnabled) {
                    getUserCouponList(newCoupon)
                } else {
                    state.postValue(UNAVAILABLE_SERVICE)
                    loadingVisibility.postValue(View.GONE)
                }
            }
        )
    }

    open fun userEditingFinished(){
        // Sets NONE; no code here ever sets APPLY.
        activeAction.postValue(Action.NONE)
    }

    fun userEditingStarted() {
        activeAction.postValue(Action.VALIDATE)
    }
    //endregion

    //region companion object
    companion object {
        const val STATIC_HELP_FLAG = "ab-android-statichelp"
        const val AVAILABILITY_FLAG = "vouchers_android"
        const val UNAVAILABLE_SERVICE = "UNAVAILABLE_SERVICE"
        const val MIN_LENGTH_CODE = 3
        const val MAX_LENGTH_CODE = 60
        const val CLEAR_TEXT = 0
        const val GO_TO_RETRY_SCREEN = "GO_TO_RETRY_SCREEN"
        const val CLOSE_SCREEN = "CLOSE_SCREEN"
        const val COUPON_LIST = "COUPON_LIST"
    }
    //endregion

    //region enum
    enum class Action {
        VALIDATE,
        NONE,
        APPLY
    }
    //endregion
}
