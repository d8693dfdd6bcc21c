/*
 * Runs an Observable with a standard threading and UI setup: work is subscribed on the io
 * scheduler and results are delivered on the Android main thread. The viewModel and withLoader
 * calls return the same instance, so they can be chained before run. While the stream runs, the
 * optional view model's loader is shown and then hidden, and errors go to the caller's callback or
 * to the view model.
 */
package com.renretix.core

import com.renretix.baseui.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CustomDisposable<T>(private val observable: Observable<T>) {
    private var viewModel: BaseViewModel? = null
    private var withLoader: Boolean = true

    fun viewModel(viewModel: BaseViewModel): CustomDisposable<T> {
        this.viewModel = viewModel
        return this
    }

    fun withLoader(withLoader: Boolean = true): CustomDisposable<T> {
        this.withLoader = withLoader
        return this
    }

    fun run(error: ((Throwable) -> Unit)? = null, complete: (T) -> Unit = {}): Disposable {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Without an error callback the view model handles the error
                    if (error?.invoke(it) == null) {
                        // The invoke call returns Unit whenever a callback exists, so this branch
                        // runs only when error is null.
                        viewModel?.manageServiceError(it)
                    }
                }
                .doOnSubscribe { if (withLoader) viewModel?.showLoader() }
                .doOnTerminate { if (withLoader) viewModel?.hideLoader() }
                .subscribe({
                    // The empty error consumer below keeps RxJava from raising
                    // OnErrorNotImplementedException, because doOnError has already handled the
                    // error.
                    complete(it)
                }, {})
    }

}
