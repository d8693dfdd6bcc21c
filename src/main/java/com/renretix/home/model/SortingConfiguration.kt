/*
 * Bundles sorting option labels and keys, three label strings and an area-search switch, all fixed
 * at construction.
 */
package com.renretix.home.model

class SortingConfiguration(
        val sortingOptionsArray: Array<String>,
        val sortingOptionsKeys: Array<String>,
        val recomendedString: String,
        val shippingAmountString: String,
        val orderClosetString: String,
        val isSearchByAreaEnabled: Boolean)
