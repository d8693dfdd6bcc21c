package com.renretix.servicecore.internal.rx

import io.reactivex.disposables.Disposable

/**
 * A wrapped Rx source: T is the item type and S the wrapped source.
 */
interface PeYaDisposable<T, S> {

    fun execute(): Disposable

    fun isExecuting(): Boolean

    fun get(): S?
}
