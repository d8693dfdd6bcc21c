package com.renretix.productdetail

import com.renretix.R

/**
 * Represents the different substitution options available for a product.
 *
 * @property id Unique identifier for each substitution option.
 * @property textResource Resource ID for the text representation of the option.
 */
enum class SubstitutionOption(val id: String, val textResource: Int) {
    DELETE_PRODUCT("delete_product", R.string.substitution_option_delete),
    REPLACE_PRODUCT("replace_product", R.string.substitution_option_replace),
    CONTACT("contact", R.string.substitution_option_contact),
    /**
     * NONE doubles as the fallback for any id that matches no other entry.
     */
    NONE("", R.string.substitution_option_none);

    companion object {
        /**
         * Retrieves the corresponding [SubstitutionOption] based on the given ID.
         *
         * @param id The ID of the substitution option to search for.
         * @return The matching [SubstitutionOption] if found, otherwise [NONE].
         */
        @JvmStatic
        fun getById(id: String?): SubstitutionOption {
            // A null id equals no entry's id, so null and unknown ids both resolve to NONE.
            return values().firstOrNull {
                it.id == id
            } ?: NONE
        }
    }
}
