/*
 * Contract for reacting to a card click with its title and description.
 */
package com.renretix.orderstatus.businesslogic.handlers.deliverycard

interface DeliveryCardListener {

    fun onCardClick(title: String, description: String)
}
