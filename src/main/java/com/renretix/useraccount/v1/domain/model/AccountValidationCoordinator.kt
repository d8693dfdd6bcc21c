/*
 * Decides whether the current account is validated enough to go on, and returns that answer as a
 * Single<Boolean>. checkIfValidated stores the origin and fetches the validation status on the IO
 * scheduler. It then runs isValidEnough on the main thread, and a true verdict succeeds at once. A
 * false verdict means a phone validation flow was started with the stored origin, so
 * waitForPendingValidation completes the Single with the result of the first PhoneValidationEvent
 * on the bus. origin is lateinit and is set only by checkIfValidated, so that must run before any
 * trigger path reads it.
 */
package com.renretix.useraccount.v1.domain.model

import android.annotation.SuppressLint
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.repositories.AppInitRepository
import com.renretix.useraccount.v1.delivery.accountValidation.AccountValidationInteractor
import com.renretix.useraccount.v1.domain.actions.GetAccountValidationStatus
import com.renretix.useraccount.v1.infrastructure.RxBus
import com.renretix.useraccount.v1.infrastructure.model.PhoneValidationEvent
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AccountValidationCoordinator(
    internal val getAccountValidationStatus: GetAccountValidationStatus,
    private val interactor: AccountValidationInteractor,
    private val rxBus: RxBus,
    private val appInitRepository: AppInitRepository,
    private val customCache: CustomCache
) {
    /**
     * Holds the bus subscription so it can be disposed once the phone validation event has been
     * handled.
     */
    private var disposable: Disposable? = null
    private lateinit var origin: String

    /**
     * Runs only after a successful phone validation and deletes the cached app-init entry at the
     * repository's path if it exists.
     */
    private fun clearAppInitCache() {
        customCache.deleteIfExists(appInitRepository.appInitPath)
    }

    private fun clearDisposable() {
        disposable?.dispose()
    }

    /**
     * Returns true only when it actually starts the phone flow, which tells callers a result is
     * still pending.
     */
    private fun triggerPhoneValidation(accountValidationStatus: AccountValidationStatus): Boolean =
        if (accountValidationStatus.canPerformPhoneValidation()) {
            interactor.triggerPhoneValidationFlow(origin)
            true
        } else {
            false
        }

    private fun triggerValidationMethods(accountValidationStatus: AccountValidationStatus): Boolean =
        triggerPhoneValidation(accountValidationStatus)

    /**
     * Because of short-circuiting, the flow is triggered only when phone validation was not
     * performed. If phone is available, it starts the flow and returns false; if phone is not
     * available, it returns true.
     */
    private fun authorizeBasedOnValidations(
        accountValidationStatus: AccountValidationStatus
    ): Boolean =
        accountValidationStatus.hasPhoneValidation() || !triggerPhoneValidation(
            accountValidationStatus
        )

    @SuppressLint("CheckResult")
    internal fun waitForPendingValidation(emitter: SingleEmitter<Boolean>) {
        // Non-phone events are ignored, and the subscription is also handed to the emitter so
        // disposing the Single stops the wait.
        disposable = rxBus.toObservable().subscribe {
            if (it is PhoneValidationEvent) {
                if (it.result) {
                    interactor.showPhoneValidationSuccessMessage()
                    clearAppInitCache()
                } else {
                    interactor.showPhoneValidationErrorMessage()
                }
                emitter.onSuccess(it.result)
                clearDisposable()
            }
        }.also { emitter.setDisposable(it) }
    }

    // Returns false when a validation flow was started and its result is still pending
    internal fun isValidEnough(accountValidationStatus: AccountValidationStatus): Boolean =
        when {
            // With nothing performed and nothing available it returns true without triggering
            // anything; otherwise it returns true only if no flow was started.
            accountValidationStatus.hasNoPerformedValidations() ->
                accountValidationStatus.hasNoAvailableValidations() || !triggerValidationMethods(
                    accountValidationStatus
                )
            else ->
                authorizeBasedOnValidations(accountValidationStatus)
        }

    fun checkIfValidated(origin: String): Single<Boolean> {
        this.origin = origin
        return Single.create { emitter ->
            getAccountValidationStatus.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(
                    { accountValidationStatus ->
                        isValidEnough(accountValidationStatus)
                            .takeIf { it }
                            ?.let {
                                // takeIf turns a false verdict into null, so the elvis branch
                                // waits for the bus event instead of emitting false.
                                emitter.onSuccess(it)
                            } ?: waitForPendingValidation(emitter)
                    }, {
                        emitter.onError(it)
                    }
                )
        }
    }
}
