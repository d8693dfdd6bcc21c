/*
 * Declares top-level HTTP status code constants and a kind string that is private to this file.
 */
package com.renretix.models.models.payment

private const val SPREEDLY_KIND = "credit_card"

const val SPREEDLY_HTTP_ERROR = 422

const val SPREEDLY_HTTP_OK = 200

const val SPREEDLY_HTTP_CREATED = 201
