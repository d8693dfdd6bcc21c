/*
 * Holds the selected category index, first by default, and a price-hiding flag.
 */
package com.renretix.shopdetail.viewmodel

data class MenuFragmentData(
        val categoryIndex: Int = 0,
        val hidePrice: Boolean = false)
