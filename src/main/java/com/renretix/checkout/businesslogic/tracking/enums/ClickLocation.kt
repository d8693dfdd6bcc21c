/*
 * Where a modal was closed. desc holds the tracked value.
 */
package com.renretix.checkout.businesslogic.tracking.enums

internal enum class ClickLocation(val desc: String) {
    BUTTON("button"), OUTSIDE("outside")
}
