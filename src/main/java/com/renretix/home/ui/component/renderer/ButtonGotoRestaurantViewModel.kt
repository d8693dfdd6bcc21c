/*
 * Holds whether to show the go-to-restaurant button and how many restaurants there are.
 */
package com.renretix.home.ui.component.renderer

class ButtonGotoRestaurantViewModel(val showButtonGotoRestaurant: Boolean, val countRestaurant: Int)
