/*
 * A parsed login button, whose type and style are matched by name from response strings.
 */
package com.renretix.useraccount.v2.delivery.configuration

data class LoginButton(
    val order: Int,
    val type: Type,
    val style: Style
) {
    enum class Type {
        FACEBOOK, GOOGLE, PHONE, PASSWORD
    }

    enum class Style {
        PRIMARY, SECONDARY
    }
}
