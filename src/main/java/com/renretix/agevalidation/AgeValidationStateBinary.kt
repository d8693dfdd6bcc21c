/*
 * Tracks a yes/no adult answer in the session, syncing it from the user's profile flag whenever
 * that flag exists.
 */
package com.renretix.agevalidation

import android.content.Context
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState

class AgeValidationStateBinary(val session: Session, val currentState: CurrentState) : AgeValidationState {

    init {
        updateState()
    }

    override fun ageValidationChecked(): Boolean {
        return session.userAgeValidationBinary != null
    }

    override fun getNewValidationView(context: Context): BasicAgeValidation {
        return AgeValidationBinary(context, session, this)
    }

    override fun isAdultUser(): Boolean {
        updateState()
        return session.userAgeValidationBinary ?: false
    }

    /**
     * Runs at construction and on every isAdultUser call, so a non-null profile isOfAge overwrites
     * any answer stored in the session; with neither set, isAdultUser returns false.
     */
    private fun updateState() {
        val user = session.user
        if (user?.data?.isOfAge != null) {
            session.userAgeValidationBinary = user.data?.isOfAge ?: false
        }
    }
}
