/*
 * Holds parsed login buttons in featured and other lists, keeping response order.
 */
package com.renretix.useraccount.v2.delivery.configuration

data class ButtonsConfiguration(
    val featuredButtons: List<LoginButton>,
    val othersButtons: List<LoginButton>
)
