/*
 * Turns a numeric rating into display text, a count into grouped text, and a rating into a color
 * bucket. getColor reuses getText's one-decimal rounding, so the color matches the number shown.
 */
package com.renretix.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.renretix.R;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

public class RatingUtils {

    /**
     * One decimal plus a trailing space; Locale.US in getText fixes '.' as the decimal point,
     * which getColor relies on when it parses the text back.
     */
    private static final String DECIMAL_FORMAT = "%.1f ";

    @Inject
    public RatingUtils() {
    }

    public String getText(Context context, double rating) {
        if (rating > 0) {
            return String.format(Locale.US, DECIMAL_FORMAT, rating);
        } else {
            return context.getString(R.string.rating_view_no_rating);
        }
    }

    public String getQuantityText(int quantity) {
        // Grouping follows the device's default locale, e.g. 1234 shows as "1,234" under US
        // settings.
        return NumberFormat.getInstance().format(quantity);
    }

    public int getColor(Context context, double rating) {
        double roundedRating = 0;
        if (rating > 0) {
            // Double.parseDouble ignores the trailing space. Example: 4.66 formats as "4.7 " and
            // lands in the top bucket; 0.04 formats as "0.0 " and falls through to no_rating.
            roundedRating = Double.parseDouble(getText(context, rating));
        }

        if (roundedRating >= 4.7) {
            return ContextCompat.getColor(context, R.color.rating_5);
        } else if (roundedRating >= 4.3 && roundedRating < 4.7) {
            return ContextCompat.getColor(context, R.color.rating_4);
        } else if (roundedRating >= 3.7 && roundedRating < 4.3) {
            return ContextCompat.getColor(context, R.color.rating_3);
        } else if (roundedRating >= 2.7 && roundedRating < 3.7) {
            return ContextCompat.getColor(context, R.color.rating_2);
        } else if (roundedRating > 0 && roundedRating <= 2.6) {
            return ContextCompat.getColor(context, R.color.rating_1);
        } else {
            return ContextCompat.getColor(context, R.color.no_rating);
        }
    }

}
