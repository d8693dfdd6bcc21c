package com.renretix.baseui.views.carousel

/**
 * A product card of a carousel: the texts its layout shows, already formatted.
 */
interface SwimLaneProduct {
    fun name(): String
    fun price(): String
    fun oldPrice(): String
    fun discount(): String
    fun promotion(): Boolean
}
