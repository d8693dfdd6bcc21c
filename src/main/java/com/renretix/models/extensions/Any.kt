package com.renretix.models.extensions

/**
 * Returns if the nullable object is null or not
 */
fun <T> T?.isNull(): Boolean = this == null

/**
 * Always the negation of isNull, for any receiver.
 */
fun <T> T?.notNull(): Boolean = this != null
