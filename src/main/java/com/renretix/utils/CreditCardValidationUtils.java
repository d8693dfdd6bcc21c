/*
 * Checks the length of a card number and of a security code entered for payment.
 */
package com.renretix.utils;

public class CreditCardValidationUtils {
    private static final int MAX_CARD_NUMBER_LENGTH = 19;
    public static final int MIN_CARD_NUMBER_LENGTH = 12;

    public static boolean cardNumberLengthIsValid(String str) {
        // Only spaces are removed, so "1234 5678 9012" counts 12 characters and passes. Any other
        // separator counts toward the length.
        String replaceAll = str.replaceAll(" ", "");
        return replaceAll.length() >= MIN_CARD_NUMBER_LENGTH && replaceAll.length() <= MAX_CARD_NUMBER_LENGTH;
    }

    public static boolean cardSecurityCodeIsValid(String str, String str2) {
        // The one card-type string compared here needs a 4-character code, and every other type,
        // null included, needs 3. Only length is checked, not whether the characters are digits.
        return "AMERICAN_EXPRESS".equals(str2) ? str != null && str.length() == 4 : str != null && str.length() == 3;
    }
}
