/*
 * Holds card fields: authorization code, number, type, saved flag, response code and tbkUser.
 */
package com.renretix.payment.services.dtos

data class OneClickCardInfo(
    val authorizationCode: String?,
    val cardNumber: String?,
    val cardSaved: Boolean,
    val cardType: String?,
    val responseCode: Int,
    val tbkUser: String?,
)
