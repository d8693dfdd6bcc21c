package com.renretix.detail.entities.tracking.attr

/**
 * Where a product card was tapped; data is the value reported as the click location.
 */
enum class ClickLocation(val data: String) {
    CARD("card"),
    ADD_BUTTON("add_button")
}
