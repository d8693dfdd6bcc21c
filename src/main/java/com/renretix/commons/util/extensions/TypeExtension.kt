/*
 * Checks a value against the reified type S; null always fails, and the block runs only on a
 * match.
 */
package com.renretix.commons.util.extensions

inline fun <T, reified S> T.isTypeOf(): Boolean {
    return when (this) {
        null -> false
        else -> this is S
    }
}

inline fun <T, reified S> T.isTypeOf(block: (T) -> S): S? {
    return when (this) {
        null -> null
        else -> if (this is S) block(this) else null
    }
}
