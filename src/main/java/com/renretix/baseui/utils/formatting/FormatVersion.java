package com.renretix.baseui.utils.formatting;

public class FormatVersion {

    /**
     * Strips any suffix after "-", drops the dots and right-pads to four digits. For example,
     * "1.2.3-beta" gives "123", then 1230.0, and "2.1" gives 2100.0. Strings of four or more
     * digits are kept as they are.
     */
    public static Double formatVersion(String version){
        String realVersion = version.split("-")[0];
        String formatedVersion = realVersion.replace(".", "");
        if (formatedVersion.length() == 1)
            formatedVersion += "000";
        else if (formatedVersion.length() == 2)
            formatedVersion += "00";
        else if (formatedVersion.length() == 3)
            formatedVersion += "0";

        return Double.valueOf(formatedVersion);
    }
}
