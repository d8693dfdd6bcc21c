/*
 * Broadcasts each sent object to current subscribers; the PublishSubject replays nothing to later
 * subscribers.
 */
package com.renretix.useraccount.v1.infrastructure

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class RxBus {
    private val bus = PublishSubject.create<Any>()

    open fun send(o: Any) {
        bus.onNext(o)
    }

    open fun toObservable(): Observable<Any> {
        return bus
    }
}
