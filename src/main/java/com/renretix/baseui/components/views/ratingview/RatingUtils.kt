/*
 * Formats ratings and review counts and picks a color for a rating. Ratings of zero or below, and
 * NaN, count as having no rating.
 */
package com.renretix.baseui.components.views.ratingview

import android.content.Context
import androidx.core.content.ContextCompat
import com.renretix.baseui.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Format: one decimal place, followed by a space.
 */
private const val DECIMAL_FORMAT = "%.1f "

object RatingUtils {

    /**
     * Uses the device's default locale, so grouping separators follow it.
     */
    @JvmStatic
    fun getQuantityText(quantity: Int): String = NumberFormat.getInstance().format(quantity)

    @JvmStatic
    fun getText(context: Context, rating: Double): String {
        return if (rating > 0) {
            // Locale.US forces '.' as the decimal separator, which keeps the value parseable in
            // getColor.
            String.format(Locale.US, DECIMAL_FORMAT, rating)
        } else {
            context.getString(R.string.rating_view_no_rating)
        }
    }

    @JvmStatic
    fun getColor(context: Context, rating: Double): Int {
        // Rounds to one decimal through getText before comparing; for example 4.66 becomes 4.7 and
        // gets rating_5.
        val ratingValue = if (rating > 0) getText(context, rating).toDouble() else 0.0

        // Branches are tried in order, so a shared bound such as 4.3 takes the higher color; after
        // rounding nothing lies between 2.6 and 2.7.
        return when {
            ratingValue >= 4.7 -> ContextCompat.getColor(context, R.color.rating_5)
            ratingValue in 4.3..4.7 -> ContextCompat.getColor(context, R.color.rating_4)
            ratingValue in 3.7..4.3 -> ContextCompat.getColor(context, R.color.rating_3)
            ratingValue in 2.7..3.7 -> ContextCompat.getColor(context, R.color.rating_2)
            ratingValue > 0 && ratingValue <= 2.6 -> ContextCompat.getColor(context, R.color.rating_1)
            else -> ContextCompat.getColor(context, R.color.no_rating)
        }
    }
}
