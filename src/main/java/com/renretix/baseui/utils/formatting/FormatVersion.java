package com.renretix.baseui.utils.formatting;

import java.util.Locale;

public class FormatVersion {

    /**
     * Strips any suffix after "-", writes each dotted number in three digits and right-pads to
     * four numbers. For example, "1.2.3-beta" gives "001002003", then 1002003000.0, and "2.10"
     * gives 2010000000.0, above "2.9"'s 2009000000.0. Versions of four or more numbers are kept
     * as they are.
     */
    public static Double formatVersion(String version){
        String realVersion = version.split("-")[0];
        String formatedVersion = "";
        for (String number : realVersion.split("\\."))
            formatedVersion += String.format(Locale.ROOT, "%03d", Integer.parseInt(number));
        if (formatedVersion.length() == 3)
            formatedVersion += "000000000";
        else if (formatedVersion.length() == 6)
            formatedVersion += "000000";
        else if (formatedVersion.length() == 9)
            formatedVersion += "000";

        return Double.valueOf(formatedVersion);
    }
}
