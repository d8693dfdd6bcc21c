package com.renretix.detail.entities.tracking.attr

/**
 * Where an add to cart started; value is the reported text.
 */
enum class EventOrigin(val value: String) {
    ONE_CLICK("one_click"),
}
