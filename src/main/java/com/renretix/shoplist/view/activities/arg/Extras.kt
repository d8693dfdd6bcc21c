/*
 * Bundle key names used to pass and read pick-up map extras.
 */
package com.renretix.shoplist.view.activities.arg

const val EXT_LAT = "extra_lat"

const val EXT_LNG = "extra_lng"

const val EXT_BUSINESS_TYPE = "extra_business_type"

const val EXT_DEEP_LINK = "extra_deep_link"
