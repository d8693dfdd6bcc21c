/*
 * Wraps a product-list Bundle in typed fields that are read once when the object is built. A
 * Builder checks the required extras before it returns a copy: callers set the required keys with
 * setRequiredArgument, then call build.
 */
package com.renretix.productlist.navigation.arguments

import android.os.Bundle

import com.renretix.productlist.view.exception.ArgumentRequired
import com.renretix.productlist.view.extensions.hasExtraRequired

data class ProductListArg(private val bundle: Bundle) {
    val id: Long = bundle.getLong("extra_id", -1)
    val tags: String? = bundle.getString("extra_tags")
    val channel: String? = bundle.getString("extra_channel")
    val origin: String = bundle.getString("extra_origin").orEmpty()
    val deepLink: String = bundle.getString("extra_deep_link").orEmpty()

    /**
     * True when either tags or channel is non-empty; for example, channel "x" with no tags gives
     * true.
     */
    fun getFromDeepLink() = !tags.isNullOrEmpty() || !channel.isNullOrEmpty()

    class Builder(private val bundle: Bundle?) {
        private val requiredArgs: MutableList<String> = mutableListOf()
        // A null bundle throws ArgumentRequired here, when the Builder is created, not later in
        // build.
        private val item = ProductListArg(bundle ?: throw ArgumentRequired("bundle is null"))

        fun build() =
            if (requiredArgs.isEmpty()) {
                item.copy()
            } else if (bundle != null && bundle.hasExtraRequired(requiredArgs)) {
                item.copy()
            } else {
                throw ArgumentRequired("argument ${requiredArgs.joinToString()} required}")
            }

        fun setRequiredArgument(required: List<String>): Builder {
            // Each call replaces the earlier required keys instead of adding to them.
            requiredArgs.clear()
            requiredArgs.addAll(required)
            return this
        }
    }
}
