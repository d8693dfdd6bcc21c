/*
 * Wraps an extras Bundle in typed pick-up map values, with a Builder that rejects a null bundle
 * and can check required keys before handing out the argument. A missing string becomes empty, and
 * a missing coordinate reads as 0.0.
 */
package com.renretix.shoplist.view.activities.arg

import android.os.Bundle

data class PickUpMapArgument(val bundle: Bundle) {
    val businessType: String = bundle.getString(EXT_BUSINESS_TYPE) ?: ""

    val fromDeepLink
        get() = deepLinkUrl.isNotBlank()

    val deepLinkUrl: String = bundle.getString(EXT_DEEP_LINK) ?: ""

    val latitude = bundle.getDouble(EXT_LAT)

    val longitude = bundle.getDouble(EXT_LNG)

    class Builder(
        private val bundle: Bundle?
    ) {
        private val requiredArgs = mutableListOf<String>()

        private val item: PickUpMapArgument

        init {
            item = PickUpMapArgument(
                bundle ?: throw ArgumentRequired("bundle is null")
            )
        }

        // This passes only when every required key is present.
        private fun hasExtraRequired(): Boolean = (bundle?.keySet() ?: setOf()).let { keys ->
            requiredArgs.all { keys.contains(it) }
        }

        // Replaces, not appends: calling with EXT_LAT and then with EXT_LNG leaves only EXT_LNG
        // required.
        fun setRequiredArgument(required: List<String>): Builder {
            requiredArgs.clear()
            requiredArgs.addAll(required)

            return this
        }

        // copy() reruns the constructor, so values are read from the bundle as it stands at build
        // time; with no required keys set, presence is not checked at all.
        fun build(): PickUpMapArgument =
            if (requiredArgs.isEmpty() || hasExtraRequired()) {
                item.copy()
            } else {
                throw ArgumentRequired("argument ${requiredArgs.joinToString()} required}")
            }
    }

    class ArgumentRequired(message: String) : Throwable(message)
}
