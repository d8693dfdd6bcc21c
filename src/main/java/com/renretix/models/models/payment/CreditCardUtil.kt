/*
 * Stateless helpers that turn raw card and date values into the forms the payment models use:
 * matching a card within a list, parsing expiration month and year strings to Int, and parsing a
 * timestamp string to epoch milliseconds.
 */
package com.renretix.models.models.payment

import com.renretix.models.extensions.empty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object CreditCardUtil {

    private const val DATE_FORMAT_RAVELIN = "yyyy-MM-dd'T'HH:mm:ss"

    @JvmStatic
    fun getCardFromList(card: CreditCard, cards: List<CreditCard>): CreditCard? {
        for (creditCard in cards) {
            when {
                creditCard == card -> return creditCard
            }
        }
        return null
    }

    @JvmStatic
    fun getExpirationMonth(expirationMonth: String?): Int {
        val myExpirationMonth = expirationMonth ?: String.empty()
        return myExpirationMonth.toInt()
    }

    // A year that is not four digits long is prefixed with the current century
    @JvmStatic
    fun getOrGenerateExpirationYear(year: String?): Int {
        var expirationYear = year
        if (expirationYear == null || expirationYear.length != 4) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            // Example: "25" in year 2024 gives "20" + "25" = "2025", which becomes 2025.
            expirationYear = currentYear.substring(0, 2) + expirationYear
        }
        return expirationYear.toInt()
    }

    fun convertDateInMilliseconds(createdAt: String?): Long {
        // SimpleDateFormat uses the default locale and time zone, so the same string can yield
        // different milliseconds on different devices.
        val sdf = SimpleDateFormat(DATE_FORMAT_RAVELIN)
        var dateInMilliseconds: Long = 0
        try {
            var date = createdAt
            if (date == null) {
                date  = String.empty()
            }
            dateInMilliseconds = sdf.parse(date).time
        } catch (e: ParseException) {
            // After a ParseException, the 0 initialised above is returned instead of a time.
            e.printStackTrace()
        }

        return dateInMilliseconds
    }
}
