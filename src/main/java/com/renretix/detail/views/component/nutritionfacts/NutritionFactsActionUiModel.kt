package com.renretix.detail.views.component.nutritionfacts

import com.renretix.detail.entities.ui.NutritionFactsUiModel

/**
 * What a tap on the nutrition facts cell does with its model.
 */
typealias NutritionFactsActionUiModel = (NutritionFactsUiModel) -> Unit
