/*
 * LoginMethods subtype wrapping a list of SocialType values, so equality compares list elements in
 * order.
 */
package com.renretix.useraccount.v2.domain.model

data class SocialMethods(
    val methods: List<SocialType>,
) : LoginMethods()
