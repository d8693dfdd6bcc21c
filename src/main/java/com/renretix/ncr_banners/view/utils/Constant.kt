/*
 * Shared layout numbers and parameter key strings for the banner views.
 */
package com.renretix.ncr_banners.view.utils

const val WIDTH_PERCENTAGE = 0.5
const val NUMBER_OF_COLUMNS = 2

const val PARAM_SHOP_ID = "shop_id"
const val PARAM_BANNER_ID = "banner_id"
const val PARAM_ORIGIN = "origin"
