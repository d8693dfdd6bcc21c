/*
 * Maps raw tag strings to a fixed set of tag kinds, falling back to DEFAULT.
 */
package com.renretix.productlist.businesslogic.entities

enum class TypeOfTag(val tag: String?) {
    DEFAULT(null),
    FREE_SHIPPING("free_shipping"),
    DISCOUNT("discount");

    companion object {
        /**
         * Matching is exact, so "discount" gives DISCOUNT but "Discount" gives DEFAULT; DEFAULT's
         * null tag never equals the non-null input.
         */
        fun from(tag: String): TypeOfTag {
            TypeOfTag.values().forEach {
                if (it.tag == tag) return it
            }
            return DEFAULT
        }
    }
}
