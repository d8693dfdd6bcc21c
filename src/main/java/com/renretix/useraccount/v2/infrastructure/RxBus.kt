package com.renretix.useraccount.v2.infrastructure

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Simple RxBus implementation backed by a [PublishSubject].
 */
open class RxBus {
    private val bus: PublishSubject<Any> = PublishSubject.create()
    open fun send(o: Any) { bus.onNext(o) }
    open fun toObservable(): Observable<Any> = bus
}
