/*
 * Contract implemented by the birthday and binary age validation states.
 */
package com.renretix.agevalidation

import android.content.Context

interface AgeValidationState {

    fun ageValidationChecked(): Boolean
    fun isAdultUser(): Boolean
    /**
     * True when unchecked, or when checked and not adult; && binds before ||.
     */
    fun isRestricted(): Boolean = !isAdultUser() && ageValidationChecked() || !ageValidationChecked()
    fun getNewValidationView(context: Context): BasicAgeValidation
}
