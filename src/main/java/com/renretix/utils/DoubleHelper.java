/*
 * Rounds doubles to two decimals and turns them into text, choosing a two-decimal or a
 * whole-number format by whether the value has a fractional part. String input is parsed first
 * with the default-locale NumberFormat and falls back to Double.parseDouble when that gives
 * nothing.
 */
package com.renretix.utils;

import com.renretix.models.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class DoubleHelper {
    private static final String DECIMAL_FORMAT = "%.2f ";
    private static final String DECIMAL_FORMAT_PATTERN = "#.##";
    private static final String INTEGER_FORMAT = "%.0f ";
    private static final DecimalFormat decimalFormat = new DecimalFormat(DECIMAL_FORMAT_PATTERN);

    public static String doubleToStringWithTwoDecimals(double d) {
        // The "#.##" pattern drops trailing zeros, so 2.50 gives "2.5" and 3.0 gives "3".
        // DecimalFormat rounds half-even by default.
        return decimalFormat.format(d);
    }

    public static String getDecimalFormatString(double d) {
        // Both formats end with a space: 2.5 selects "%.2f " and 3.0 selects "%.0f ".
        return hasDecimalComponents(d) ? "%.2f " : INTEGER_FORMAT;
    }

    public static double getDoubleWithTwoDecimals(double d) {
        // Rounds to the nearest cent, for example 2.346 → 234.6 → 235 → 2.35.
        return ((double) Math.round(d * 100.0d)) / 100.0d;
    }

    public static double getDoubleWithTwoDecimalsCeil(double d) {
        // Always rounds up to the cent, for example 2.341 → 234.1 → ceil 235 → 2.35.
        return Math.ceil(d * 100.0d) / 100.0d;
    }

    public static String getDoubleWithTwoDecimalsFromString(String str) {
        String tryGetDoubleWithLocale = tryGetDoubleWithLocale(str);
        // An empty result from the locale parse triggers the plain parse. If both fail the result
        // is "".
        return StringUtils.isNullOrEmptyString(tryGetDoubleWithLocale) ? tryGetDoubleWithoutLocale(str) : tryGetDoubleWithLocale;
    }

    public static String getDoubleWithTwoDecimalsString(double d) {
        return String.format(Locale.getDefault(), getDecimalFormatString(d), new Object[]{Double.valueOf(d)});
    }

    private static String tryGetDoubleWithLocale(String str) {
        try {
            // NumberFormat.parse reads from the start and may stop early, so "12abc" parses as 12
            // and gives "12 ". Text with no leading number throws and yields "".
            Number parse = NumberFormat.getNumberInstance(Locale.getDefault()).parse(str);
            return String.format(Locale.getDefault(), getDecimalFormatString(parse.doubleValue()), new Object[]{Double.valueOf(parse.doubleValue())});
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String tryGetDoubleWithoutLocale(String str) {
        try {
            double parseDouble = Double.parseDouble(str);
            return String.format(Locale.getDefault(), getDecimalFormatString(parseDouble), new Object[]{Double.valueOf(parseDouble)});
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static boolean hasDecimalComponents(double d) {
        // A nonzero remainder after division by 1 means a fractional part, and -2.5 % 1 is -0.5,
        // so negative values are detected too.
        return d % 1.0d != 0.0d;
    }
}
