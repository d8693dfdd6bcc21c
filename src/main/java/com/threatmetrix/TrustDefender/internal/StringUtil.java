/*
 * Small string checks that accept null, URL encoding, joining of map keys, and formatting and
 * checking of hardware addresses.
 */
package com.threatmetrix.TrustDefender.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

final class StringUtil {
    private StringUtil() {
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * The value is trimmed first, so "  " fails here while isNotEmpty accepts it.
     */
    static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    static String urlEncode(String value) {
        try {
            // Form encoding: a space becomes + and & becomes %26, so "a b&c" gives "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * The map's keys joined with commas, in the map's order.
     */
    static String join(Map<String, String> entries) {
        return String.join(",", entries.keySet());
    }

    /**
     * Colon-separated, lower-case hex of a hardware address.
     */
    static String formatMac(byte[] address) {
        StringBuilder sb = new StringBuilder();
        for (byte b : address) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            // %02x prints a byte's two's-complement value as two hex digits, so -1 gives ff and 10
            // gives 0a. An empty array gives an empty string.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Six colon-separated bytes that are not all zero.
     */
    static boolean isValidMac(String mac) {
        // Only lower-case hex matches, which is what formatMac produces. An upper-case form such
        // as "AA:BB:CC:DD:EE:FF" fails.
        return mac != null && mac.matches("([0-9a-f]{2}:){5}[0-9a-f]{2}") && !mac.equals("00:00:00:00:00:00");
    }
}
