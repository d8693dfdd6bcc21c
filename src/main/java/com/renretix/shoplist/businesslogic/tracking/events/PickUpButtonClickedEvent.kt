/*
 * Holds the data for pickup_button.clicked: the origin, sent under the origin key.
 */
package com.renretix.shoplist.businesslogic.tracking.events

data class PickUpButtonClickedEvent(
    val origin: String
)
