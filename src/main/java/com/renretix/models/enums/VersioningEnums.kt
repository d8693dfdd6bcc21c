/*
 * Groups the version message types and popup types, each parsed from a string, together with
 * companion string constants. The constants repeat the enum strings and add button names. Parsing
 * ignores case, and an unknown string yields NONE or NORMAL rather than an error.
 */
package com.renretix.models.enums

class VersioningEnums {


    /**
     * Priority rises in declaration order from NONE at 0 to SOFTMESSAGE at 6, and the private
     * field is read only through priority().
     */
    enum class VersionMessageType(private val type: String, private val priority: Int) {
        NONE("none", 0),
        HARDMESSAGE("hardMessage", 1),
        APPSWAP("appSwap", 2),
        MUSTUPDATE("mustUpdate", 3),
        SHOULDUPDATE("shouldUpdate", 4),
        REINITIALIZE("reinitialize", 5),
        SOFTMESSAGE("softMessage", 6);

        fun priority(): Int {
            return priority
        }

        companion object {

            /**
             * Compares both strings lowercased, so "MUSTUPDATE" yields MUSTUPDATE with priority 3.
             */
            fun fromValue(type: String): VersionMessageType {
                for (value in VersionMessageType.values()) {
                    if (value.type.toLowerCase() == type.toLowerCase()) {
                        return value
                    }
                }
                return NONE
            }
        }
    }

    enum class PopupType(type: String) {
        NORMAL("normal"),
        IFOOD("ifood"),
        UPDATE("update");

        /**
         * Starts as the constructor argument, and the internal setter lets code in the same module
         * change it, which also changes what fromValue matches.
         */
        var type: String = type
            internal set

        companion object {

            /**
             * A null type skips the scan and returns NORMAL directly.
             */
            fun fromValue(type: String?): PopupType {
                if (type != null) {
                    for (value in PopupType.values()) {
                        if (value.type.toLowerCase() == type.toLowerCase()) {
                            return value
                        }
                    }
                }
                return NORMAL
            }
        }
    }

    companion object {

        const val NORMAL = "normal"
        const val IFOOD = "ifood"
        const val UPDATE = "update"
        const val NONE = "none"
        const val HARDMESSAGE = "hardMessage"
        const val APPSWAP = "appSwap"
        const val MUSTUPDATE = "mustUpdate"
        const val SHOULDUPDATE = "shouldUpdate"
        const val REINITIALIZE = "reinitialize"
        /**
         * Holds the same string as REINITIALIZE, so both names compare equal.
         */
        const val BUTTON_REINITIALIZE = REINITIALIZE
        const val SOFTMESSAGE = "softMessage"
        const val BUTTON_CLOSE_DIALOG = "closeDialogue"
        const val BUTTON_CLOSE_APP = "closeApp"
    }
}
