/*
 * Turns business-type keys into one readable list of vertical names.
 */
package com.renretix.utils

import com.renretix.models.extensions.empty
import com.renretix.repository.verticaltext.VerticalTextManager

object BusinessTypeTextUtils {

    /**
     * Keys with no name, and names that are empty, are dropped, so the result may be shorter than
     * the input.
     */
    private fun getBusinessTypeName(businessTypes: List<String>, verticalTextManager: VerticalTextManager): List<String> {
        return businessTypes.mapNotNull { verticalTextManager.getVerticalNameByBusinessType(it) }.filterNot { it.isNullOrEmpty() }
    }

    @JvmStatic
    fun getFormattedBusinessTypes(businessTypes: List<String>, verticalTextManager: VerticalTextManager, onlyComa: Boolean = true): String? {
        val businessTypesInText = getBusinessTypeName(businessTypes, verticalTextManager)

        if (businessTypesInText.isEmpty()) {
            return String.empty()
        }

        // For the names A, B and C, onlyComa gives "A, B, C". Without onlyComa the last two are
        // joined with " y ", giving "A, B y C"; two names give "A y B" and one name is returned as
        // is.
        return when {
            onlyComa -> businessTypesInText.joinToString(", ")
            businessTypesInText.size == 1 -> businessTypesInText.single()
            businessTypesInText.size == 2 -> businessTypesInText.joinToString(" y ")
            else -> businessTypesInText.dropLast(2).joinToString(", ") + ", " + businessTypesInText.takeLast(2).joinToString(" y ")
        }
    }
}
