/*
 * Turns a Carousel description into a RecyclerView layout manager that is never reversed.
 */
package com.renretix.baseui.extensions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setTypeCarousel(carousel: Carousel) {
    // Exhaustive over the sealed class, so a new Carousel subtype fails to compile until it is
    // handled here.
    layoutManager = when (carousel) {
        is Carousel.List -> {
            LinearLayoutManager(context, if (carousel.orientation == Carousel.Orientation.HORIZONTAL) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
        }
        is Carousel.Grid -> {
            // Span counts rows for horizontal grids and columns for vertical ones, so Grid() gives
            // two columns.
            GridLayoutManager(context, carousel.span, if (carousel.orientation == Carousel.Orientation.HORIZONTAL) GridLayoutManager.HORIZONTAL else GridLayoutManager.VERTICAL, false)
        }
    }
}
