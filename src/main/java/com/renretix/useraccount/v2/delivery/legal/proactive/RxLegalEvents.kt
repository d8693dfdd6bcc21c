/*
 * Relays LegalsAccepted events through an RxJava PublishSubject. Subscribers receive only events
 * published after they subscribe, with no replay.
 */
package com.renretix.useraccount.v2.delivery.legal.proactive

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxLegalEvents : LegalEvents {

    private val subject: PublishSubject<LegalsAccepted> = PublishSubject.create()

    override fun getObservable(): Observable<LegalsAccepted> {
        return subject
    }

    override fun publish(legalsAccepted: LegalsAccepted) {
        subject.onNext(legalsAccepted)
    }
}
