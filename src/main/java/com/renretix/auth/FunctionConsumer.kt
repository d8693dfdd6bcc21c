/*
 * Adapts a one-argument Kotlin function to an Rx Consumer, discarding its return value.
 */
package com.renretix.auth

import io.reactivex.functions.Consumer

private class FunctionConsumer(private val function: Function1<Any?, Any?>) : Consumer<Any?> {
    override fun accept(o: Any?) {
        function(o)
    }
}
