/*
 * Holds two independent flags, asap and preorder, for demand rules.
 */
package com.renretix.detail.entities.ui

data class DemandRulesUIModel(
    val asap: Boolean,
    val preorder: Boolean
)
