/*
 * MODAL_CLOSE sends modal_closed, not modal_close, so match on event.
 */
package com.renretix.handlers.gtmtracking.modalclose

enum class ModalEvents(val event: String) {
    MODAL_CLOSE("modal_closed"),
    MODAL_LOADED("modal_loaded")
}
