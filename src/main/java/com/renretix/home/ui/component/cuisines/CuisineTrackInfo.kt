/*
 * Mutable tracking values for a cuisine item, defaulting to zero or empty strings.
 */
package com.renretix.home.ui.component.cuisines

import com.renretix.models.extensions.empty

data class CuisineTrackInfo(
    var cuisinesPosition: Int = 0,
    var totalOfCategory: Int = 0,
    var showIn: String = String.empty(),
    var title: String = String.empty()
)
