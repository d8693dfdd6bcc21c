package com.renretix.handlers.gtmtracking.modalclose

/**
 * The action a modal is closed with when the user takes none of its own.
 */
enum class ModalCloseDefaultActions(val action: String) {
    CANCEL("cancel")
}
