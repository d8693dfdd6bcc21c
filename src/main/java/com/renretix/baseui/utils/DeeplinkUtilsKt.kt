/*
 * Shared query-parameter keys, and @file:JvmName fixes the Java class name.
 */
@file:JvmName("DeeplinkUtilsKt")

package com.renretix.baseui.utils

const val VERTICAL_PARAM = "bt"
const val PAYMENT_METHODS_PARAM = "paymentMethods"
private const val DOMAIN_TEMPLATE = "www.%s.com"
