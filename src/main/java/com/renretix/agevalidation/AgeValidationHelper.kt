/*
 * Decides whether a menu product needs an age check, from the product's own flag or from its
 * selected option details.
 */
package com.renretix.agevalidation

import com.renretix.models.models.shopping.product.MenuProduct

class AgeValidationHelper {

    companion object {
        @JvmStatic
        fun requireAgeCheck(menuProduct: MenuProduct): Boolean {
            var requireAgeCheck = false
            if (menuProduct.isRequiresAgeCheck) {
                requireAgeCheck = true
            } else {
                // Only selected details count; break leaves just the inner loop, and later options
                // cannot clear the result.
                for (option in menuProduct.options) {
                    for (detail in option.details) {
                        if (detail.isSelected && detail.isRequiresAgeCheck) {
                            requireAgeCheck = true
                            break
                        }
                    }
                }
            }

            return requireAgeCheck
        }
    }


}
