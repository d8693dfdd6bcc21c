/*
 * Holds compile-time string keys that are inlined at each use; NULL is the four-letter text
 * "null", not a Kotlin null.
 */
package com.renretix.tracking.core

object Properties {
    const val COUNTRY: String = "country"
    const val NULL: String = "null"
    const val ORIGIN: String = "origin"
    const val SHOPS: String = "shops"
    const val SHOP_ID: String = "shopId"
    const val SIZE: String = "size"
    const val USERID: String = "user_id"

}
