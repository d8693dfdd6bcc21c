package com.renretix.handlers.gtmtracking.modalclose

/**
 * The modal a modal event is about.
 */
enum class ModalType(val type: String) {
    RESTAURANT_FEEDBACK("restaurant_feedback")
}
