/*
 * Reads the channel and tags_id query parameters of a product-list URI and turns them into one
 * key/value argument. A link that carries both parameters is unsupported and yields an empty pair.
 */
package com.renretix.productlist.navigation.arguments

import android.net.Uri

import com.renretix.models.extensions.empty

data class ProductListNavArg(val uri: Uri) {
    private val withChannel: Boolean = queryChannel().isNullOrEmpty().not()
    private val withTags: Boolean = queryTags().isNullOrEmpty().not()
    private val safeChannel: String
        get() = queryChannel().orEmpty()
    private val safeTags: String
        get() = queryTags().orEmpty()

    private fun queryChannel() = uri.getQueryParameter(CHANNEL)
    private fun queryTags() = uri.getQueryParameter(TAGS)

    /**
     * True unless both parameters are present, so a URI with neither still counts as supported.
     */
    private fun withSingleArgument(): Boolean = !withChannel || !withTags

    val arg: Pair<String, String>
        get() =
            if (withSingleArgument()) {
                // Example: ?tags_id=5 gives ("tags_id", "5"). With no parameters, both flags are
                // false and the pair is empty.
                when {
                    withChannel -> CHANNEL to safeChannel
                    withTags -> TAGS to safeTags
                    else -> String.empty() to String.empty()
                }
            } else {
                String.empty() to String.empty()
            }

    val url
        get() = uri.toString()

    fun isSupportedDeepLink() = withSingleArgument()

    companion object {
        const val CHANNEL = "channel"
        const val TAGS = "tags_id"
    }
}
