package com.renretix.launcher.view.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * How a swim lane lays out its grid: the number of spans and the direction it scrolls in.
 */
sealed class GridDistribution(val spanCount: Int, val orientation: Int) {
    class Horizontal(spanCount: Int) : GridDistribution(spanCount, RecyclerView.HORIZONTAL)
    class Vertical(spanCount: Int) : GridDistribution(spanCount, RecyclerView.VERTICAL)
}
