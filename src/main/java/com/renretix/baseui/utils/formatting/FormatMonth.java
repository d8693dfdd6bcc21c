package com.renretix.baseui.utils.formatting;

import java.text.DateFormatSymbols;

public class FormatMonth {

    /**
     * The short name of the month, 1 for January to 12 for December, in the default locale. Any
     * other number gives an empty string.
     */
    public static String formatMonth(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        return new DateFormatSymbols().getShortMonths()[month - 1];
    }
}
