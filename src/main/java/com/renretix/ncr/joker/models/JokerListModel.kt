/*
 * Wraps an untyped item list with two flags; instances compare by reference.
 */
package com.renretix.ncr.joker.models

class JokerListModel(
    val list: List<Any>,
    val update: Boolean = true,
    val blockedOffer: Boolean,
)
