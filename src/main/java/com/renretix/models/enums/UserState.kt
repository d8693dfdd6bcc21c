/*
 * Maps user states to Int codes 0 to 6, with a reverse lookup by code.
 */
package com.renretix.models.enums

enum class UserState(val value: Int) {
    ACTIVE(0),
    USR_CHARGEBACK(1),
    USR_TAKEOVER(2),
    USR_FRAUD(3),
    USR_ABANDONED(4),
    USR_FAKE(5),
    USER_REQUEST(6);

    companion object {
        /**
         * Scans the constants for a matching code, and unknown codes such as 7 or -1 fall back to
         * ACTIVE.
         */
        fun getEnum(item: Int): UserState {
            for (eachItem in UserState.values()) {
                if (eachItem.value == item) {
                    return eachItem
                }
            }
            return ACTIVE
        }
    }
}
