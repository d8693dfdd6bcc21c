package com.renretix.models.models.filter.shops

import com.renretix.models.models.shopping.Channel
import java.io.Serializable

/**
 * A channel offered in the refine filters, with its selection state.
 */
class ChannelForRefine(val id: Int, val name: String?, val keyName: String?, val filterIcon: String?) : Serializable {
    var isSelected: Boolean = false
    var isEnabled: Boolean = false

    /** The same channel (id and key), whatever its selection: the refine screen's lists hold copies of it. */
    override fun equals(other: Any?): Boolean =
        other is ChannelForRefine && other.id == id && other.keyName == keyName

    override fun hashCode(): Int = 31 * id + (keyName?.hashCode() ?: 0)

    val isFavoriteChannel: Boolean
        get() = keyName == Channel.CHANNEL_FAVORITE

    /**
     * The search parameter that filters by this channel. Channels without a parameter of their own
     * go by id in "channels".
     */
    val queryParameter: String
        get() = when (keyName) {
            Channel.CHANNEL_STAMPS -> "withStamps"
            Channel.CHANNEL_DISCOUNT -> "withDiscount"
            Channel.CHANNEL_FAVORITE -> "onlyFavorites"
            Channel.CHANNEL_ONLY_NEW -> "onlyNew"
            Channel.CHANNEL_BEST_RATINGS -> "minRating"
            Channel.CHANNEL_ONLINE_PAYMENT -> "paymentMethods"
            Channel.CHANNEL_FREE_SHIPPING -> "withFreeShipping"
            else -> "channels"
        }
}
