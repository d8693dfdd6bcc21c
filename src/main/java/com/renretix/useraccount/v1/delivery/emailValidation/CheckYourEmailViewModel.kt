/*
 * Resends the email verification code through SendCodeViaEmail and reports progress and outcome
 * through the base view model's state and status. It also reads shared CurrentState from the Koin
 * root scope to say whether validation has finished.
 */
package com.renretix.useraccount.v1.delivery.emailValidation

import com.renretix.models.models.shopping.CurrentState
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.delivery.utils.tracking.EmailValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.SendCodeViaEmail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class CheckYourEmailViewModel(
    private val sendCode: SendCodeViaEmail
) : UABaseViewModel() {

    private val rootScope = getKoin().rootScope

    private val currentState: CurrentState by lazy { rootScope.get<CurrentState>() }
    private val tracking: EmailValidationGTMHandler by lazy { rootScope.get<EmailValidationGTMHandler>() }

    /**
     * True only when the stored result is neither null nor empty.
     */
    fun hasEmailValidationResult() = !currentState.emailValidationResult.isNullOrEmpty()

    fun resendCode(email: String) {

        state.postValue(State(true))

        // Work runs on the io scheduler, and results are delivered on the main thread. Tracking
        // fires when the subscription starts. doFinally clears the loading state after either
        // success or error.
        taskScheduler.add(sendCode(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { tracking.trackEmailValidationResent("register") }
            .doFinally { state.postValue(State(false)) }
            .subscribe(
                { status.postValue(Status.VERIFICATION_CODE_SENT) },
                { status.postValue(Status.VERIFICATION_CODE_FAILED_TO_SEND) }
            )
        )
    }

    override fun sendScreenOpenedTracking() {
        tracking.screenOpened("EmailValidation")
    }
}
