/*
 * Null Booleans count as false; isTrue runs its block only on true.
 */
package com.renretix.commons.util.extensions

fun Boolean?.toNotNullable() = this ?: false

infix fun <R> Boolean?.isTrue(block: () -> R) {
    if (this.toNotNullable()) block()
}
