package com.threatmetrix.TrustDefender.internal;

import java.util.HashMap;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Map of query parameters. Per-key limits in maxLengths take precedence over the shared
 * maxValueLength.
 */
public class QueryParams extends HashMap<String, String> {
    private final static String logTag = SdkLog.tagFor(QueryParams.class);

    int maxValueLength = 0;   // 0 means no limit
    @Nonnull public final HashMap<String, Integer> maxLengths = new HashMap<String, Integer>();

    @Nonnull
    public final QueryParams putValue(String key, @Nullable String value, boolean lowerCase) {
        // Null or empty values are never stored, so an existing entry for the key is left
        // unchanged. Locale.US keeps lowercasing independent of the device locale.
        if (lowerCase && StringUtil.hasText(value)) {
            put(key, value.toLowerCase(Locale.US));
        }
        else if (StringUtil.hasText(value)) {
            put(key, value);
        }

        return this;
    }

    @Nonnull
    final String toQueryString() throws InterruptedException {
        StringBuilder result = new StringBuilder();

        // Pairs come out in HashMap iteration order, not insertion order.
        for (String key : keySet()) {
            String value = get(key);

            // Values added through put directly may be empty; these are skipped so no bare "key="
            // pair is emitted.
            if ((value != null) && !value.isEmpty()) {
                if (result.length() > 0) {
                    result.append("&");
                }

                result.append(key);

                // Truncate the string to be within the specified max length
                final Integer max = maxLengths.get(key);
                if (max != null && value.length() > max) {
                    value = value.substring(0, max);
                }

                // The shared limit applies only to keys with no limit of their own. With
                // maxValueLength 5, "abcdefgh" becomes "abcde".
                if (max == null && maxValueLength != 0 && value.length() > maxValueLength) {
                    value = value.substring(0, maxValueLength);
                }

                // Truncation happens before encoding, so limits count raw characters: "a b" with
                // limit 3 is sent as "a%20b".
                result.append("=");
                result.append(StringUtil.urlEncode(value));
            }
        }

        return result.toString();
    }

    // Useful for creating class hierarchy to augment a base set of parameters
    @Nonnull
    final QueryParams copyFrom(QueryParams src) {
        // We use the max lengths attached to the source, if it has them. Otherwise, we use the
        // default behavior of putValue
        if (src instanceof QueryParams) {
            for (String key : src.keySet()) {
                final Integer max = src.maxLengths.get(key);
                if (max != null) {
                    // We know we need to save off the max length for this key.
                    // We then use putValue to get the default behavior of pulling the
                    // value and saving it to this instance.
                    final String value = src.get(key);
                    // The limit is copied even when putValue then drops an empty value.
                    maxLengths.put(key, max);
                    putValue(key, value, false);
                }
                else {
                    // No special max length, so just use the default behavior of putValue
                    putValue(key, src.get(key), false);
                }
            }
        }
        else {
            putAll(src);
        }

        return this;
    }

}
