/*
 * Reduces four field-validity flags to one result, true only when all four fields are valid.
 */
package com.renretix.auth

import io.reactivex.functions.Function4

private object AllFieldsValid : Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {
    override fun apply(name: Boolean, lastName: Boolean, email: Boolean, password: Boolean): Boolean {
        return name && lastName && email && password
    }
}
