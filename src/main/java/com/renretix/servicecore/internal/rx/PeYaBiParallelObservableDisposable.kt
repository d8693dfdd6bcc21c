/*
 * Runs two Observables side by side and hands their paired results to one callback. `build`,
 * called from `init`, wraps each source so a flag tracks whether it is subscribed. It also moves
 * the source's work to `ioScheduler` and its results to `threadScheduler`. `execute` zips the two
 * streams, switches the loader on and off around the zipped stream, and routes any failure to
 * `ErrorHandler`. `executeAnyway` runs at most once per instance, after the first success pair or
 * the first error.
 */
package com.renretix.servicecore.internal.rx

import android.annotation.SuppressLint
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.errors.ErrorHandler

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

@SuppressLint("CheckResult")
class PeYaBiParallelObservableDisposable<T, P>(
    var source1: Observable<T>,
    var source2: Observable<P>,
    private val errorHandler: ErrorHandler,
    private val success: ((T, P) -> Unit)?,
    private val error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
    private val executeAnyway: (() -> Unit)? = null,
    private val executeErrorBlockAnyway: Boolean = false,
    private val ioScheduler: Scheduler,
    private val threadScheduler: Scheduler,
    private val showLoaderAction: ((Boolean) -> Unit)? = null
) : PeYaDisposable<T, Observable<T>> {

    /**
     * This flag is never reset, so calling `execute()` again on the same instance will not run
     * `executeAnyway` a second time.
     */
    private var anywayExecuted = false

    private var isBeingExecuted1 = false
    private var isBeingExecuted2 = false

    init {
        build()
    }

    private fun build() {
        // `doFinally` runs on complete, error and dispose, so the flag clears even when the
        // subscription is cancelled.
        source1 = source1.doOnSubscribe {
            isBeingExecuted1 = true
        }.doFinally {
            isBeingExecuted1 = false
        }.subscribeOn(ioScheduler).observeOn(threadScheduler)

        source2 = source2.doOnSubscribe {
            isBeingExecuted2 = true
        }.doFinally {
            isBeingExecuted2 = false
        }.subscribeOn(ioScheduler).observeOn(threadScheduler)
    }

    private fun executeAnywayIfNeeded() {
        if (!anywayExecuted) {
            anywayExecuted = true
            executeAnyway?.invoke()
        }
    }

    override fun execute(): Disposable {
        // `zip` pairs items by position and emits only when both sides have one. For example, if
        // `source1` emits twice and `source2` once, `success` runs once.
        return Observable.zip(source1, source2, BiFunction<T, P, Unit> { p1, p2 ->
            success?.invoke(p1, p2)
            executeAnywayIfNeeded()
        }).subscribeOn(ioScheduler)
            .observeOn(threadScheduler)
            .doOnSubscribe {
                showLoaderAction?.invoke(true)
            }
            .doOnTerminate {
                // `doOnTerminate` fires before the subscriber's error lambda, so the loader is
                // hidden before `ErrorHandler` sees the failure.
                showLoaderAction?.invoke(false)
            }.subscribe(
                { },
                {
                    errorHandler.handle(it, error, executeErrorBlockAnyway)
                    executeAnywayIfNeeded()
                }
            )
    }

    /**
     * Returns true while either source has been subscribed and has not yet finished or been
     * disposed.
     */
    override fun isExecuting(): Boolean {
        return isBeingExecuted1 || isBeingExecuted2
    }

    override fun get(): Observable<T>? = null
}
