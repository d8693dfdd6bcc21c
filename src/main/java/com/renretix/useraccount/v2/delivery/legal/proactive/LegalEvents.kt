/*
 * Publish-subscribe point for LegalsAccepted: publish posts one, and getObservable streams them.
 */
package com.renretix.useraccount.v2.delivery.legal.proactive

import io.reactivex.Observable

interface LegalEvents {
    fun getObservable(): Observable<LegalsAccepted>

    fun publish(legalsAccepted: LegalsAccepted)
}
