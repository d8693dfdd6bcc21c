/*
 * Answers whether the user counts as adult under an optional age restriction, asking the state
 * that the instance maker picks.
 */
package com.renretix.agevalidation

import com.renretix.models.agevalidation.AgeValidationDataSource
import com.renretix.models.models.location.AgeRestriction

class AgeValidationDataSourceImp(var ageValidationInstanceMaker: AgeValidationInstanceMaker) : AgeValidationDataSource {

    override fun isAdultUser(ageRestriction: AgeRestriction?): Boolean {
        // No restriction means no check, so the user is treated as adult.
        return if (ageRestriction != null) {
            val ageValidationState = ageValidationInstanceMaker.getInstance(ageRestriction)
            ageValidationState.isAdultUser()
        } else {
            true
        }
    }
}
