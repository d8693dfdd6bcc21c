/*
 * Makes a Single subscribe on scheduler and deliver on threadScheduler, with a busy flag and
 * optional loader set on subscription. Both are cleared when the Single succeeds or fails. Errors
 * go straight to the error callback, with no ErrorHandler in between.
 */
package com.renretix.servicecore.internal.rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class TokenSingleDisposable<T>(
    var single: Single<T>,
    private val success: ((T) -> Unit)?,
    private val error: ((Throwable) -> Unit)? = null,
    private val scheduler: Scheduler,
    private val threadScheduler: Scheduler,
    private val showLoaderAction: ((Boolean) -> Unit)? = null
) : PeYaDisposable<T, Single<T>> {

    private var isBeingExecuted = false

    init {
        build()
    }

    private fun build() {
        single = single
            .subscribeOn(scheduler)
            .observeOn(threadScheduler)
            .doOnSubscribe {
                isBeingExecuted = true
                showLoaderAction?.invoke(true)
            }
            .doOnTerminate {
                isBeingExecuted = false
                showLoaderAction?.invoke(false)
            }
    }

    /**
     * When error is null an error consumer is still passed, so failures are dropped here instead
     * of reaching RxJava's global error handler.
     */
    override fun execute(): Disposable = single.subscribe({ success?.invoke(it) }, { error?.invoke(it) })

    override fun isExecuting(): Boolean = isBeingExecuted

    override fun get(): Single<T> = single
}
