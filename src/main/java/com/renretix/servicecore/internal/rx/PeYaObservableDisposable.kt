/*
 * Makes an Observable subscribe on ioScheduler and deliver on threadScheduler. It keeps a busy
 * flag and the optional loader up to date from subscription until the stream terminates. The
 * constructor runs build once, so get returns the decorated chain and execute subscribes to that
 * chain. Each item runs next and then complete. An error goes to ErrorHandler with the error
 * callback, then complete runs.
 */
package com.renretix.servicecore.internal.rx

import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import io.reactivex.Observable
import io.reactivex.Scheduler

class PeYaObservableDisposable<T>(
    var observable: Observable<T>,
    private val errorHandler: ErrorHandler,
    private val next: ((T) -> Unit)?,
    private val error: ((Throwable, ConnectionError, retry: Boolean) -> Unit)? = null,
    private val complete: (() -> Unit)? = null,
    private val executeErrorBlockAnyway: Boolean = false,
    private val ioScheduler: Scheduler,
    private val threadScheduler: Scheduler,
    private val showLoaderAction: ((Boolean) -> Unit)? = null
) : PeYaDisposable<T, Observable<T>> {

    /**
     * True from subscription until the chain completes or errors; every subscription made by
     * execute shares this one flag.
     */
    private var isBeingExecuted: Boolean = false

    init {
        build()
    }

    private fun build() {
        observable = observable
            .subscribeOn(ioScheduler)
            .observeOn(threadScheduler)
            .doOnSubscribe {
                isBeingExecuted = true
                showLoaderAction?.invoke(true)
            }
            .doOnTerminate {
                // doOnTerminate sits after observeOn, so the flag and loader reset on
                // threadScheduler.
                isBeingExecuted = false
                showLoaderAction?.invoke(false)
            }
    }

    override fun execute() = observable
        .subscribe(
            { next?.invoke(it); complete?.invoke() },
            { errorHandler.handle(it, error, executeErrorBlockAnyway); complete?.invoke() }
        )

    override fun isExecuting(): Boolean = isBeingExecuted

    override fun get(): Observable<T> = observable
}
