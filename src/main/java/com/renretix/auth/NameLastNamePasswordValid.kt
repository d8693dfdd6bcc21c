/*
 * Combines name, last name and password validity flags, true only when all three hold.
 */
package com.renretix.auth

import io.reactivex.functions.Function3

private object NameLastNamePasswordValid : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(name: Boolean, lastName: Boolean, password: Boolean): Boolean {
        return name && lastName && password
    }
}
