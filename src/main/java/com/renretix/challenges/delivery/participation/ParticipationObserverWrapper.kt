/*
 * Turns a function into an Observer whose onChanged hands each value to it.
 */
package com.renretix.challenges.delivery.participation

import androidx.lifecycle.Observer

internal class ParticipationObserverWrapper(private val function: (Any?) -> Any) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

}
