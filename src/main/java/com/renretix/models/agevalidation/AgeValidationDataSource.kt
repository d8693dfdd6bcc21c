/*
 * Decides from a possibly null AgeRestriction whether the user counts as adult.
 */
package com.renretix.models.agevalidation

import com.renretix.models.models.location.AgeRestriction

interface AgeValidationDataSource {
    fun isAdultUser(ageRestriction: AgeRestriction?): Boolean
}
