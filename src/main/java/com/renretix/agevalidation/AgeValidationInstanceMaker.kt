/*
 * Picks which injected age validation state applies to a restriction and hands back that same
 * shared instance each time.
 */
package com.renretix.agevalidation

import com.renretix.models.models.location.AgeRestriction
import javax.inject.Inject

class AgeValidationInstanceMaker @Inject constructor(var birthday: AgeValidationStateBirthday, var binary: AgeValidationStateBinary) {

    fun getInstance(restriction: AgeRestriction?): AgeValidationState {
        // A null restriction or any other type string falls back to the binary state.
        return if (restriction?.ageValdiationType == AgeValidationType.DATE_OF_BIRTH.toString()) {
            birthday
        } else {
            binary
        }
    }
}
