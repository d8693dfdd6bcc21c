package com.renretix.models.extensions

/**
 * Returns if the nullable object is null or not
 */
fun <T> T?.isNull(): Boolean = this == null

/**
 * Always the negation of isNull, for any receiver.
 */
fun <T> T?.notNull(): Boolean = this != null

/**
 * The same checks in call form, for callers that pass the value as the argument.
 */
@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value == null

@JvmName("notNullValue")
fun notNull(value: Any?): Boolean = value != null
