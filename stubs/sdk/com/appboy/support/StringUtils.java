// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): its string
// helpers that the app uses.
package com.appboy.support;

import java.util.Collection;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String join(Collection<String> values, String separator) {
        return values == null ? "" : String.join(separator, values);
    }
}
