/*
 * Sealed base for login credentials; each subtype builds its own UserLoginDT request.
 */
package com.renretix.auth

import com.renretix.models.apidata.UserLoginDT

sealed class Credentials {
    abstract fun getUserLoginDT(): UserLoginDT
}
