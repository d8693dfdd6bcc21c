/*
 * Forwards every field to BaseCategoryUiModel. The defaults describe an enabled, unnamed category
 * with zero products.
 */
package com.renretix.detail.entities.ui

import com.renretix.models.extensions.empty

class SingleCategoryUiModel(
    id: Int = 0,
    name: String = String.empty(),
    requiresAgeCheck: Boolean = false,
    totalProducts: Int = 0,
    enable: Boolean = true
) : BaseCategoryUiModel(id, name, requiresAgeCheck, totalProducts, enable)
