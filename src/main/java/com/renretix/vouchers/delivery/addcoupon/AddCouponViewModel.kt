/*
 * Reserves a coupon code through ReserveCoupon on the io scheduler and reports the outcome to the
 * screen through two LiveData values. On success the Coupon is tracked and posted. On failure the
 * error is parsed into a ServerError when possible, tracked together with the entered code and
 * reported as its first message.
 */
package com.renretix.vouchers.delivery.addcoupon

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.vouchers.domain.actions.ReserveCoupon
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.ServerError
import com.renretix.vouchers.domain.tracking.ReserveCouponTracking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

@Instrumented
class AddCouponViewModel(private val reserveCoupon: ReserveCoupon, private val reserveCouponTracking: ReserveCouponTracking) : BaseViewModel() {

    val successMessage: MutableLiveData<Coupon> by lazy { MutableLiveData<Coupon>() }

    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    @Suppress("MoveLambdaOutsideParentheses")
    fun addCouponCode(couponText: String) {
        // The loading indicator is shown when the subscription starts. It is hidden in doFinally,
        // which runs after either success or error.
        taskScheduler.add(reserveCoupon.invoke(couponText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({ loadingVisibility.postValue(View.VISIBLE) })
                .doFinally({ loadingVisibility.postValue(View.GONE) })
                .subscribe(
                        {
                            reserveCouponTracking.sendReserveSuccess(
                                    ORIGIN_MY_COUPONS,
                                    it,
                                    "manual"
                            )
                            successMessage.postValue(it)
                        },
                        { throwable -> handleReserveError(throwable, couponText) }
                )
        )
    }

    private fun handleReserveError(throwable: Throwable, couponText: String) {
        val error = parseError(throwable)
        reserveCouponTracking.sendReserveFailure(
            ORIGIN_MY_COUPONS,
            couponText,
            error,
            "manual"
        )
        // Posts null when the error could not be parsed or has no messages. The activity then
        // shows its generic error text.
        errorMessage.postValue(error?.messages?.firstOrNull())
    }

    /**
     * Only HTTP errors carry a JSON body to read. A body that Gson cannot parse yields null, and
     * so does any failure that is not an HttpException.
     */
    private fun parseError(it: Throwable): ServerError? = if (it is HttpException) {
        try {
            Gson().fromJson<ServerError>(it.response()?.errorBody()?.string(), ServerError::class.java)
        } catch (e: JsonParseException) {
            null
        }
    } else null

    companion object {
        const val ORIGIN_MY_COUPONS = "my_coupons"
    }
}
