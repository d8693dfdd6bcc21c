/*
 * Sealed description of a RecyclerView layout: a list, horizontal by default, or a grid, two
 * vertical spans by default.
 */
package com.renretix.baseui.extensions

sealed class Carousel {
    data class List(val orientation: Orientation = Orientation.HORIZONTAL) : Carousel()
    data class Grid(val span: Int = 2, val orientation: Orientation = Orientation.VERTICAL) : Carousel()
    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
