/*
 * Wraps a Completable so that `execute` runs it on `ioScheduler` and delivers results on
 * `threadScheduler`. Completion goes to `complete` and failures go to `ErrorHandler`. `build`,
 * called from `init`, reassigns `completable` with hooks that keep `isBeingExecuted` in step and
 * pass it to `showLoaderAction`.
 */
package com.renretix.servicecore.internal.rx

import android.annotation.SuppressLint
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.errors.ErrorHandler

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class PeYaCompletableDisposable(
    var completable: Completable,
    private val errorHandler: ErrorHandler,
    private val error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
    private val complete: (() -> Unit)? = null,
    private val executeErrorBlockAnyway: Boolean = false,
    private val ioScheduler: Scheduler,
    private val threadScheduler: Scheduler,
    private val showLoaderAction: ((Boolean) -> Unit)? = null
) : PeYaDisposable<Any, Completable> {

    private var isBeingExecuted = false

    init {
        build()
    }

    private fun build() {
        // `doOnTerminate` fires on complete or error only. Disposing before either leaves
        // `isBeingExecuted` as true. It also runs before the subscriber's callbacks, so the loader
        // is hidden first.
        completable = completable.subscribeOn(ioScheduler).observeOn(threadScheduler).doOnSubscribe {
            isBeingExecuted = true
            showLoaderAction?.invoke(isBeingExecuted)
        }.doOnTerminate {
            isBeingExecuted = false
            showLoaderAction?.invoke(isBeingExecuted)
        }
    }

    override fun execute(): Disposable {
        return completable.subscribe({
            this.complete?.invoke()
        }, {
            errorHandler.handle(it, error, executeErrorBlockAnyway)
        })
    }

    override fun isExecuting() = this.isBeingExecuted

    /**
     * Returns the wrapped Completable. Subscribing to it directly still triggers the flag and
     * loader hooks, but neither `complete` nor the error handling.
     */
    override fun get() = completable
}
