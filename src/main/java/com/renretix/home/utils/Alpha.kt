/*
 * Holds two float constants, 0.3 and 1.0, named by their values.
 */
package com.renretix.home.utils

internal object Alpha {
    const val VALUE_03F = 0.3f
    const val VALUE_10F = 1.0f
}
