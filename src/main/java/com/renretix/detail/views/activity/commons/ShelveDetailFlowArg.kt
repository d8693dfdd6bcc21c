/*
 * Carries the options for opening a shop's shelve detail flow as one Parcelable value that can
 * travel inside an Intent or Bundle. Every property has a default, so callers set only what they
 * need. The nested Builder fills a private instance through chained calls, and build() hands out a
 * copy of it.
 */
package com.renretix.detail.views.activity.commons

import android.os.Parcelable
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor's properties only, so any
 * new field must be added there or it will not survive parceling.
 */
@Parcelize
public data class ShelveDetailFlowArg(
    var originTracking: String = String.empty(),
    var hidePrices: Boolean = false,
    var menuId: Long = 0,
    var categoryId: Int = 0,
    var sectionId: Long = 0,
    var shopId: Long = 0,
    var categoryIndex: Int = 0,
    var secondLayerEnabled: Boolean = false,
    var fromSection: String = String.empty(),
    var title: String = String.empty(),
    var enableFreeDeliveryProgress: Boolean = false,
    var sectionName: String = String.empty(),
    var tags: String = String.empty(),
    var requiresAgeCheck: Boolean = false,
    var shopName: String = String.empty(),
    var isDarkStore: Boolean = false,
    var businessType: String = String.empty(),
) : Parcelable {
    /**
     * The companion is named SectionOrigin, so these constants can be reached as
     * ShelveDetailFlowArg.SECTION or through SectionOrigin.SECTION.
     */
    companion object SectionOrigin {
        const val SECTION = "section_origin"
        const val SEARCH = "search_origin"
        const val SECOND_LAYER = "second_layer_origin"
    }

    public class Builder {

        /**
         * This single instance is changed by every with-call and is never handed out directly;
         * repeated calls to the same method simply overwrite the earlier value.
         */
        private val item = ShelveDetailFlowArg()

        public fun withOriginTracking(value: String): Builder {
            item.originTracking = value
            return this
        }

        public fun withHidePrices(value: Boolean): Builder {
            item.hidePrices = value
            return this
        }

        public fun withMenuId(value: Long): Builder {
            item.menuId = value
            return this
        }

        public fun withCategoryId(value: Int): Builder {
            item.categoryId = value
            return this
        }

        public fun withSectionId(value: Long): Builder {
            item.sectionId = value
            return this
        }

        public fun withShopId(value: Long): Builder {
            item.shopId = value
            return this
        }

        public fun withCategoryIndex(index: Int): Builder {
            item.categoryIndex = index
            return this
        }

        public fun withSecondLayerEnabled(value: Boolean): Builder {
            item.secondLayerEnabled = value
            return this
        }

        public fun withFromSection(value: String): Builder {
            item.fromSection = value
            return this
        }

        public fun withTitle(value: String): Builder {
            item.title = value
            return this
        }

        /**
         * Some setter names differ from their fields: this one sets enableFreeDeliveryProgress,
         * withSectionTags sets tags, and withRequiredAgeValidation sets requiresAgeCheck.
         */
        public fun withEnableFreeDelivery(value: Boolean): Builder {
            item.enableFreeDeliveryProgress = value
            return this
        }

        public fun withSectionName(value: String): Builder {
            item.sectionName = value
            return this
        }

        public fun withSectionTags(value: String): Builder {
            item.tags = value
            return this
        }

        public fun withRequiredAgeValidation(value: Boolean): Builder {
            item.requiresAgeCheck = value
            return this
        }

        public fun withShopName(value: String): Builder {
            item.shopName = value
            return this
        }

        public fun withIsDarkStore(value: Boolean): Builder {
            item.isDarkStore = value
            return this
        }

        public fun withBusinessType(value: String): Builder {
            item.businessType = value
            return this
        }

        /**
         * Returning a copy means later with-calls on the same Builder do not change args that were
         * already built. Every field is a primitive or a String, so the copy shares no mutable
         * state. The built object's properties are still vars and can be changed afterwards.
         */
        public fun build(): ShelveDetailFlowArg {
            return item.copy()
        }
    }
}
