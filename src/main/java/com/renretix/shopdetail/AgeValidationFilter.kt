/*
 * Predicate that matches only items that are AgeValidationViewModel instances.
 */
package com.renretix.shopdetail

import com.renretix.agevalidation.AgeValidationViewModel

internal object AgeValidationFilter : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is AgeValidationViewModel
}
