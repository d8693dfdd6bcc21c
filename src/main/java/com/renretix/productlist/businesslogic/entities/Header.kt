/*
 * Holds the display data for a product list header, with every string defaulting to empty and two
 * mutable fields set after construction.
 */
package com.renretix.productlist.businesslogic.entities

import com.renretix.models.extensions.empty

data class Header(
        val id: Long? = null,
        val backgroundDesktop: String = String.empty(),
        val backgroundMobile: String = String.empty(),
        val desktopTextColor: String = String.empty(),
        val icon: String = String.empty(),
        val name: String = String.empty(),
        val description: String = String.empty(),
        val mobileTextColor: String = String.empty(),
        val desktopSecondaryTextColor: String = String.empty(),
        val mobileSecondaryTextColor: String = String.empty() ) {

    /**
     * Declared outside the constructor, so total and emptyHeader are left out of equals, hashCode,
     * copy and toString.
     */
    var total = 0
    var emptyHeader: Boolean = false

    companion object {

        /**
         * Marks an all-default header as empty, so it can be told apart from a real header whose
         * fields happen to be blank.
         */
        fun factoryEmpty(): Header {
            val empty = Header()
            empty.emptyHeader = true
            return empty
        }
    }
}
