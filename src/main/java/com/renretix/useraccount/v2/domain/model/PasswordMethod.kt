/*
 * Singleton LoginMethods subtype with no data, so every use shares one instance.
 */
package com.renretix.useraccount.v2.domain.model

object PasswordMethod : LoginMethods()
