/*
 * Pairs each setting with an Int code and a name, and resolves a name back to a constant.
 */
package com.renretix.models.enums

enum class IdentityCardBehaviour(val value: Int, val enumName: String) {
    NO(0, "NO"),
    OPTIONAL(1, "OPTIONAL"),
    MANDATORY(2, "MANDATORY");

    companion object {
        @JvmStatic
        fun getEnum(value: String): IdentityCardBehaviour {
            for (eachValue in IdentityCardBehaviour.values()) {
                // The match is case-sensitive, so "optional" returns NO, which is also the
                // fallback for any unknown name.
                if (eachValue.enumName == value) {
                    return eachValue
                }
            }
            return NO
        }
    }
}
