/*
 * Links send-order steps into a chain, validated one after another.
 */
package com.renretix.checkout.businesslogic.entities

import com.renretix.commons.util.functions.launchTask

abstract class SendOrderStep {
    var nextStep: SendOrderStep? = null

    abstract suspend fun isValid()

    /**
     * Without nextStep the launched task does nothing.
     */
    fun goNext() {
        launchTask {
            nextStep?.isValid()
        }
    }
}
