/*
 * Makes a Single subscribe on ioScheduler and deliver on threadScheduler, with a busy flag and
 * optional loader set on subscription. Both are cleared when the Single succeeds or fails. A
 * success value goes to success. An error goes to ErrorHandler, which by default is told to run
 * the error block anyway.
 */
package com.renretix.servicecore.internal.rx

import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class PeYaSingleDisposable<T>(
    var single: Single<T>,
    private val errorHandler: ErrorHandler,
    private val success: ((T) -> Unit)?,
    private val error: ((Throwable, ConnectionError, retry: Boolean) -> Unit)? = null,
    private val executeAnyway: (() -> Unit)? = null,
    private val executeErrorBlockAnyway: Boolean = true,
    private val ioScheduler: Scheduler,
    private val threadScheduler: Scheduler,
    private val showLoaderAction: ((Boolean) -> Unit)? = null
) : PeYaDisposable<T, Single<T>> {

    private var isBeingExecuted = false

    init {
        build()
    }

    private fun build() {
        single = single
            .subscribeOn(ioScheduler)
            .observeOn(threadScheduler)
            .doOnSubscribe {
                isBeingExecuted = true
                showLoaderAction?.invoke(true)
            }
            .doOnTerminate {
                isBeingExecuted = false
                // executeAnyway runs after both success and error, on threadScheduler, and always
                // before the loader is hidden.
                executeAnyway?.invoke()
                showLoaderAction?.invoke(false)
            }
    }

    /**
     * No completion callback follows either path here; shared cleanup belongs in executeAnyway.
     */
    override fun execute(): Disposable = single.subscribe(
        { success?.invoke(it) },
        { errorHandler.handle(it, error, executeErrorBlockAnyway) })

    override fun isExecuting(): Boolean = isBeingExecuted

    override fun get(): Single<T> = single
}
