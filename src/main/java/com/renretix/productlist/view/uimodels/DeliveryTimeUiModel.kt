/*
 * Holds a delivery time range as two strings, minimum and maximum.
 */
package com.renretix.productlist.view.uimodels

data class DeliveryTimeUiModel(val min: String, val max: String)
