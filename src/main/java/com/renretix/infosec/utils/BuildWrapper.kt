/*
 * Exposes the platform Build.PRODUCT and Build.TAGS values through instance methods.
 */
package com.renretix.infosec.utils

import android.os.Build

class BuildWrapper {
    fun getProduct(): String? {
        return Build.PRODUCT
    }

    fun getTags(): String? {
        return Build.TAGS
    }
}
