/*
 * Wraps a Maybe so that `execute` runs it on `ioScheduler` and delivers results on
 * `threadScheduler`. An emitted item goes to `success` and failures go to `ErrorHandler`. `build`,
 * called from `init`, reassigns `maybe` with hooks that track `isBeingExecuted`, report it to
 * `showLoaderAction` and run `executeAnyway`.
 */
package com.renretix.servicecore.internal.rx

import android.annotation.SuppressLint
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.errors.ErrorHandler

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class PeYaMaybeDisposable<T>(
    var maybe: Maybe<T>,
    private val errorHandler: ErrorHandler,
    private val success: ((T) -> Unit)?,
    private val error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
    private val executeAnyway: (() -> Unit)? = null,
    private val executeErrorBlockAnyway: Boolean = false,
    private val ioScheduler: Scheduler,
    private val threadScheduler: Scheduler,
    private val showLoaderAction: ((Boolean) -> Unit)? = null
) : PeYaDisposable<T, Maybe<T>> {

    private var isBeingExecuted = false

    init {
        build()
    }

    private fun build() {
        // `doOnTerminate` fires on success, on empty completion and on error, but not on dispose.
        // It runs before the subscriber's lambdas, so `executeAnyway` and
        // `showLoaderAction(false)` happen before `success` or `ErrorHandler`.
        maybe = maybe.subscribeOn(ioScheduler).observeOn(threadScheduler).doOnSubscribe {
            isBeingExecuted = true
            showLoaderAction?.invoke(isBeingExecuted)
        }.doOnTerminate {
            isBeingExecuted = false
            executeAnyway?.invoke()
            showLoaderAction?.invoke(isBeingExecuted)
        }
    }

    override fun execute(): Disposable {
        // An empty Maybe calls neither lambda here; only the terminate hook reacts to it.
        return maybe.subscribe({
            this.success?.invoke(it)
        }, {
            errorHandler.handle(it, error, executeErrorBlockAnyway)
        })
    }

    override fun isExecuting() = this.isBeingExecuted

    /**
     * Returns the wrapped Maybe, so a direct subscriber gets the loader and `executeAnyway` hooks
     * but not `success`.
     */
    override fun get() = maybe
}
