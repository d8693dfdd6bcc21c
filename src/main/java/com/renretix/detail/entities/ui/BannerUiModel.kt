/*
 * Holds the display and tracking data for one banner page. Only the nested Builder can create one.
 * The builder keeps a private draft, its with-methods set fields on that draft, and buid makes a
 * fresh instance with the same id and copies the draft's fields into it through copyFrom. Any
 * field left unset keeps its sentinel default.
 */
package com.renretix.detail.entities.ui

import com.renretix.baseui.components.adapters.pager.PagerItemUiModel
import com.renretix.baseui.models.ImageResource
import com.renretix.detail.entities.BuilderSupport

class BannerUiModel private constructor(val id: Long) : PagerItemUiModel(), BuilderSupport<BannerUiModel> {

    companion object {
        /**
         * Sentinel for unset text fields. The -1 constants below likewise mark an unset index or
         * id.
         */
        const val DEFAULT_STRING_VALUE = "(not set)"
        const val DEFAULT_INDEX = -1
        const val DEFAULT_ID = -1L
    }

    var image: ImageResource? = null
        private set
    var single: Boolean = false
        private set
    var title: String = DEFAULT_STRING_VALUE
        private set
    var index: Int = DEFAULT_INDEX
        private set
    var shopId: Long = DEFAULT_ID
        private set
    var sectionId: Long = DEFAULT_ID
        private set
    var sectionName: String = DEFAULT_STRING_VALUE
        private set
    var origin: BannerOrigin = BannerOrigin.DEFAULT
        private set
    var bannerType: String = DEFAULT_STRING_VALUE
        private set
    var deepLink: String = DEFAULT_STRING_VALUE
        private set
    var trackingCell: String = DEFAULT_STRING_VALUE
        private set

    override val type: String
        get() = BannerUiModel::class.java.simpleName

    /**
     * Copies every mutable field but not id, which is fixed by the constructor. A new field must
     * be added here, or built banners will silently keep its default.
     */
    override fun copyFrom(item: BannerUiModel) {
        this.title = item.title
        this.index = item.index
        this.shopId = item.shopId
        this.sectionId = item.sectionId
        this.sectionName = item.sectionName
        this.image = item.image
        this.origin = item.origin
        this.single = item.single
        this.bannerType = item.bannerType
        this.deepLink = item.deepLink
        this.trackingCell = item.trackingCell
    }

    class Builder(val id: Long) {

        /**
         * Draft that the with-methods change. It is never handed out directly.
         */
        private val item = BannerUiModel(id)

        fun withTitle(value: String) = apply { item.title = value }
        fun withSectionName(value: String) = apply { item.sectionName = value }
        fun withIndex(value: Int) = apply { item.index = value }
        fun withShopId(value: Long) = apply { item.shopId = value }
        fun withSectionId(value: Long) = apply { item.sectionId = value }
        fun withOrigin(value: BannerOrigin) = apply { item.origin = value }
        fun withImage(value: ImageResource) = apply { item.image = value }
        fun withSingle(value: Boolean) = apply { item.single = value }
        fun withBannerType(value: String) = apply { item.bannerType = value }
        fun withDeepLink(value: String) = apply { item.deepLink = value }
        fun withTrackingCell(value: String) = apply { item.trackingCell = value }

        /**
         * Returns a separate instance, so later with-calls on this builder don't alter banners
         * that were already built.
         */
        fun buid() = BannerUiModel(this.item.id).apply {
            copyFrom(item)
        }
    }
}
