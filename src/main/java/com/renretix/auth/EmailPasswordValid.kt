/*
 * Combines email and password validity flags into one result, true only when both hold.
 */
package com.renretix.auth

import io.reactivex.functions.BiFunction

private object EmailPasswordValid : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(email: Boolean, password: Boolean): Boolean {
        return email && password
    }
}
