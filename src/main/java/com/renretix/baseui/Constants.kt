/*
 * Declares two top-level Int values as plain vals, not const.
 */
package com.renretix.baseui

val DIALOG_ERROR = 0x3b
val GO_TO_ERROR503 = 0x65
