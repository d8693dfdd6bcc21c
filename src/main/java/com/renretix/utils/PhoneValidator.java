/*
 * Checks a phone number string against a rule for its country, picked by a lowercase two-letter
 * code, and supplies the matching error text and two per-country numbers. validatePhone dispatches
 * to one private check per country. Most checks test the exact length and that the whole string
 * parses as a long through tryParseLong; Uruguay also requires one of a fixed set of
 * three-character prefixes, and Chile checks only the length and a leading 9. Any country without
 * a check passes.
 */
package com.renretix.utils;

import android.content.Context;

import com.renretix.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneValidator {

    private static boolean validateArgentinianPhone(String phoneField) {
        if (phoneField.length() == 10)
            if (tryParseLong(phoneField))
                return true;
        return false;
    }

    private static boolean validateUruguayanPhone(String phoneField) {
        // substring runs before the length check, so input shorter than three characters throws
        // here; validatePhone catches that and returns false.
        String firstThreeChar = phoneField.substring(0, 3);
        List<String> commonsUy = new ArrayList<>();

        commonsUy.add("091");
        commonsUy.add("092");
        commonsUy.add("093");
        commonsUy.add("094");
        commonsUy.add("095");
        commonsUy.add("096");
        commonsUy.add("097");
        commonsUy.add("098");
        commonsUy.add("099");
        // All three conditions must hold: exactly 9 characters, a prefix from 091 to 099, and the
        // whole string parsing as a long.
        if (phoneField.length() == 9)
            if (commonsUy.contains(firstThreeChar))
                if (tryParseLong(phoneField))
                    return true;
        return false;
    }

    private static boolean validateBolivianPhone(String phoneField) {
        if (phoneField.length() == 8)
            if (tryParseLong(phoneField))
                return true;
        return false;
    }

    private static boolean validateChileanPhone(String phoneField) {
        try {
            int mobileLength = 9;
            if (phoneField.length() != mobileLength)
                return false;

            int mobileDigit = 9;
            // No parse runs for Chile, so only the length of 9 and a first character whose numeric
            // value is 9 decide the result.
            if (Character.getNumericValue(phoneField.charAt(0)) == mobileDigit) //mobiles start with 9
                    {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @SuppressWarnings("all")
    public static boolean validatePhone(String phoneField, String country) {

        try {
            // A null country makes the string switch throw NullPointerException, which the catch
            // below turns into false. Any code other than these four returns true without looking
            // at the number, so "cr" and "pa", which have messages, always pass.
            switch (country) {
                case "ar":
                    return validateArgentinianPhone(phoneField);
                case "cl":
                    return validateChileanPhone(phoneField);
                case "bo":
                    return validateBolivianPhone(phoneField);
                case "uy":
                    return validateUruguayanPhone(phoneField);
                default:
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only if Long.parseLong accepts the whole string; a NumberFormatException maps to false.
     */
    private static boolean tryParseLong(String someText) {
        try {
            Long.parseLong(someText);
        } catch (NumberFormatException ex) {
            return false;
        }
        return true;
    }

    public static String getInvalidMessage(Context context, String country) {

        // Codes without an entry get an empty string; this set differs from validatePhone's, since
        // it has no "bo" but adds "cr" and "pa".
        switch (country) {
            case "ar":
                return context.getString(R.string.checkout_invalid_phone_example_ar);
            case "cl":
                return context.getString(R.string.sms_dialog_chile_message);
            case "cr":
                return context.getString(R.string.checkout_invalid_phone_example_cr);
            case "uy":
                return context.getString(R.string.checkout_invalid_phone_example_uy);
            case "pa":
                return context.getString(R.string.checkout_invalid_phone_example_pa);
            default:
                return "";
        }
    }

    public static int getCountryMaxDigits(String country) {
        // -1 is returned for every country other than "cl".
        switch (country) {
            case "cl":
                return 8;
            default:
                return -1;
        }
    }

    public static int getCountryPrefix(String country) {
        // -1 is returned for every country other than "cl".
        switch (country) {
            case "cl":
                return 8;
            default:
                return -1;
        }

    }

}
