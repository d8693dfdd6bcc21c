/*
 * Routes a possibly null deep link to map or shop detail; true means handled.
 */
package com.renretix.shoplist.navigation.controller

import android.content.Context
import android.net.Uri

interface PickUpNavigationController {
    fun openMap(context: Context, uri: Uri?): Boolean
    fun openShopDetail(context: Context, uri: Uri?): Boolean
}
