package com.renretix.detail.entities.tracking.attr

/**
 * Where a product cell was clicked.
 */
enum class ClickLocation {
    CARD,
    ADD_BUTTON
}
