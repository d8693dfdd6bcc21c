package com.renretix.models.extensions

/**
 * Indicates whether the current int is equals to integer constant.
 *
 * @param value to be compared with.
 * @return whether the current int and the integer constant are equals.
 */
fun Int?.isValue(value: Int): Boolean = this != null && this == value

/**
 * Called as Int.getZERO_VALUE(); always 0.
 */
fun Int.Companion.getZERO_VALUE(): Int = 0
