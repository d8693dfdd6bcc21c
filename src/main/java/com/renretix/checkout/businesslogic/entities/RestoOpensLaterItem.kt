/*
 * Pairs an option name with a mutable selection flag.
 */
package com.renretix.checkout.businesslogic.entities

class RestoOpensLaterItem(
    var isSelected: Boolean,
    var name: String)
