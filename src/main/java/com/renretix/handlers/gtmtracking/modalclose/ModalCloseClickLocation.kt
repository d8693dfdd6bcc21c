package com.renretix.handlers.gtmtracking.modalclose

/**
 * Where the user closed a modal.
 */
enum class ModalCloseClickLocation(val clickLocation: String) {
    BUTTON("button"),
    CROSS("cross"),
    OUTSIDE("outside")
}
