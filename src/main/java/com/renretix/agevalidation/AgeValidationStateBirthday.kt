/*
 * Decides adulthood from a birthday held in the session, compared with a threshold date derived
 * from the selected country's age of majority. isAdultUser refreshes both the threshold and the
 * profile birthday before comparing, and getNewValidationView builds the birthday entry dialog
 * that fills in the session value.
 */
package com.renretix.agevalidation

import android.content.Context
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AgeValidationStateBirthday(val session: Session, val currentState: CurrentState) : AgeValidationState {

    /**
     * Null until a positive age of majority is seen; while it is null, isAdult is false for every
     * date.
     */
    var minimumAdultBirthday: Date? = null
    val calendar = Calendar.getInstance()
    /**
     * Fixed when the state is created; the dialog uses it with minimumYear as the accepted year
     * range.
     */
    val currentYear: Int = calendar.get(Calendar.YEAR)
    val currentMonth: Int = calendar.get(Calendar.MONTH)
    val currentDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
    val minimumYear: Int = 1900

    init {
        updateRestriction()
        updateBirthday()
    }

    override fun ageValidationChecked(): Boolean {
        return session.userBirthday != null
    }

    override fun getNewValidationView(context: Context): BasicAgeValidation {
        return AgeValidationBirthday(context, session, this)
    }

    override fun isAdultUser(): Boolean {
        updateRestriction()
        updateBirthday()
        return isAdult(session.userBirthday)
    }

    private fun isAdult(date: Date?): Boolean {
        // Uses "not after" the threshold, so a birthday exactly on it counts as adult.
        return minimumAdultBirthday != null && date != null && !date.after(minimumAdultBirthday)
    }

    private fun updateBirthday() {
        if (session.user?.data?.birth != null) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            val birthday = dateFormat.parse(session.user?.data?.birth)
            // Only an adult profile birthday is copied; otherwise the session keeps its current
            // value.
            if (isAdult(birthday)) {
                session.userBirthday = birthday
            }
        }
    }

    private fun updateRestriction() {
        if (session.selectedCountry?.ageRestriction?.ageOfMajority != null && session.selectedCountry?.ageRestriction?.ageOfMajority!! > 0) {
            val restriction = session.selectedCountry?.ageRestriction?.ageOfMajority ?: 0
            val cal = Calendar.getInstance()
            // With ageOfMajority 18 the threshold is the current moment moved back 18 years; a
            // zero or missing value leaves the previous threshold in place.
            cal.add(Calendar.YEAR, restriction * -1)
            minimumAdultBirthday = cal.time
        }
    }
}
