/*
 * Maps a null Int to zero, so callers get a plain Int.
 */
package com.renretix.commons.util.extensions

fun Int?.toNotNullable(): Int = this ?: 0
