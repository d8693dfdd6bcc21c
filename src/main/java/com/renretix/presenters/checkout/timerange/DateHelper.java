package com.renretix.presenters.checkout.timerange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public class DateHelper {

    private static final int currentMilenium = 2000;

    /**
     * Check if new date is valid compared with current date
     *
     * @param month month of the new date
     * @param year  year of the new date
     * @return true if the new month/year is later than the current month, false otherwise or if they can't be parsed
     */
    public static boolean isExpirationDateValid(final String month, final String year) {
        boolean isValid = false;
        try {
            Calendar rightNow = Calendar.getInstance();
            int currentYear = rightNow.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based; adding 1 gives 1–12 to compare with the parsed month.
            int currentMonth = rightNow.get(Calendar.MONTH) + 1;
            int newMonth = Integer.parseInt(month);
            // The year is taken as given, with no century added, unlike the MM/YY overload.
            int newYear = Integer.parseInt(year);

            // Strictly later: in the current year, a month equal to the current month returns
            // false.
            if (newYear > currentYear || (newYear == currentYear && newMonth > currentMonth)) {
                isValid = true;
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return isValid;
    }

    public String getCurrentDateFormatServer() {
        Date date = Calendar.getInstance().getTime(); // current Date
        // 'Z' is a literal; the time is formatted in UTC to match it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    //format : HHmm
    public String getCurrentHour() {
        Date date = Calendar.getInstance().getTime(); // current Date
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        String currentDate = format.format(date);
        // Keeps hours and minutes of the time part, e.g. 09:30:15 gives "0930".
        String currentDateAux = currentDate.split("T")[1];
        String[] hour = currentDateAux.split(":");
        return hour[0] + hour[1];
    }

    /**
     * Check if new date is valid compared with current date
     *
     * @param creditCardVencimiento on format MM/YY
     * @return true if the new month/year is the current month or later, false otherwise or if they can't be parsed
     */
    public static boolean isExpirationDateValid(final String creditCardVencimiento) {
        boolean isValid = false;
        try {
            // Null input throws out of this method; input without "/" returns false.
            String[] split = creditCardVencimiento.split("/");
            String month = split[0];
            String year = split[1];

            Calendar rightNow = Calendar.getInstance();
            int currentYear = rightNow.get(Calendar.YEAR);
            int currentMonth = rightNow.get(Calendar.MONTH) + 1;
            int newMonth = Integer.parseInt(month);
            // Two-digit years are offset by 2000, so "31" becomes 2031.
            int newYear = Integer.parseInt(year) + currentMilenium;

            // Inclusive: a card expiring in the current month is still valid, unlike the
            // two-argument overload.
            if (newYear > currentYear || (newYear == currentYear && newMonth >= currentMonth)) {
                isValid = true;
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException nfe) {
            nfe.printStackTrace();
        }
        return isValid;
    }

}
