/*
 * Declares opening a deep link URI with an origin, returning a Boolean.
 */
package com.renretix.productlist.navigation.controller

import android.content.Context
import android.net.Uri

interface ProductListNavController {
    fun openDeepLink(context: Context, uri: Uri, origin: String): Boolean
}
