/*
 * Sends a verification code for an email through SendCodeViaEmail and reports progress and outcome
 * by posting to state and status. A call sets loading on and runs the request on the io scheduler.
 * It tracks the send when subscribed and sets loading off in doFinally. On success it marks
 * checkout as doing email validation before posting VERIFICATION_CODE_SENT. The tracking handler
 * is fetched lazily from the Koin root scope.
 */
package com.renretix.useraccount.v1.delivery.emailValidation

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.delivery.utils.tracking.EmailValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.SendCodeViaEmail

import io.reactivex.schedulers.Schedulers

class RegisterEmailViewModel(
    private val sendCode: SendCodeViaEmail,
    private val checkoutStateRepository: CheckoutStateRepository
) : UABaseViewModel() {

    private val rootScope = getKoin().rootScope
    private val tracking by lazy { rootScope.get<EmailValidationGTMHandler>() }

    override fun sendScreenOpenedTracking() {
        tracking.screenOpened("SignUpStart")
    }

    fun sendVerificationCode(email: String) {
        // Loading is turned on before subscribing; doFinally turns it off on both success and
        // error.
        state.postValue(State(true))
        taskScheduler.add(sendCode.invoke(email)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                tracking.trackEmailValidationSent("register")
            }
            .doFinally {
                // Runs on an io thread, so the value must be posted rather than set directly.
                state.postValue(State(false))
            }
            .subscribe({
                // The flag is set before the status is posted, so it is already in place when the
                // screen navigates away.
                checkoutStateRepository.setDoingEmailValidation(true)
                status.postValue(Status.VERIFICATION_CODE_SENT)
            }, {
                status.postValue(Status.VERIFICATION_CODE_FAILED_TO_SEND)
            })
        )
    }
}
