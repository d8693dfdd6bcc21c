/*
 * Mutable url and title pair for nutrition facts content.
 */
package com.renretix.detail.entities.ui

data class NutritionFactsUiModel(var url: String, var title: String)
