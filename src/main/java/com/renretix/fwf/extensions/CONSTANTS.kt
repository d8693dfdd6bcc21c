/*
 * Holds a shared "Control" string constant for the flag code.
 */
package com.renretix.fwf.extensions

object CONSTANTS {
    const val AB_CONTROL = "Control"
}
