/*
 * Bundles a filtered list, its count and a title given as string or int.
 */
package com.renretix.shoplist.ui.viewmodel

import com.renretix.models.extensions.empty

data class FilterResult<T>(
        val title: String = String.empty(),
        val titleRes: Int = 0,
        val data: List<T>,
        val count: Int
)
