/*
 * Fetches a fixed set of shelve-detail feature flags and returns them to a coroutine as a map from
 * flag to enabled state. The business type is first set as a global flag parameter, then the
 * executor's feature callback runs, requesting each flag by name. Each reply writes its isEnabled
 * value into a shared map. The suspended call resumes with that map from the builder's after
 * callback.
 */
package com.renretix.detail.businesslogic.manager

import android.util.ArrayMap
import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import com.renretix.detail.entities.flags.ShelveDetailFlags
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel
import com.renretix.fwf.businesslogic.config.FwfContextAttributes
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.fwf.businesslogic.managers.FwfManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ShelveDetailFwfManagerImpl(
    private val fwfExecutor: FwfExecutor,
) : ShelveDetailFwfManager {

    /**
     * Builds the context sent with the flag request: one entry holding the business type under the
     * business-type attribute key.
     */
    private fun setFwfProperties(businessType: String): Map<String, Any> {
        return ArrayMap<String, Any>().apply {
            put(FwfContextAttributes.ATTR_BUSINESS_TYPE.value, businessType)
        }
    }

    /**
     * The map holds only flags whose get callback ran, so a flag that was never requested or never
     * answered has no key rather than false.
     */
    override suspend fun getFwfValues(model: ShopDetailShelveUiModel, businessType: String) =
        suspendCancellableCoroutine<Map<ShelveDetailFlags, Boolean>> { continuation ->
            FwfManager.setParams(setFwfProperties(businessType))
            fwfExecutor.getFeatures(true) { val builder = this
                val result = mutableMapOf<ShelveDetailFlags, Boolean>()

                // The hide-search-bar flag is requested only when the model comes from a category;
                // otherwise its key never appears in the result.
                if (model.fromCategory()) {
                    fun setSearchBarToggle(flag: ShelveDetailFlags) {
                        builder.get(flag.flagName, false, true, null) {
                            result[flag] = it.isEnabled
                        }
                    }
                    setSearchBarToggle(ShelveDetailFlags.SECTION_DETAIL_HIDESEARCHBAR)
                }

                // Each helper stores the flag's isEnabled under its enum key; a second write for
                // the same key would overwrite the first.
                fun setExtendedSorting(flag: ShelveDetailFlags) {
                    builder.get(flag.flagName, false, true, null) {
                        result[flag] = it.isEnabled
                    }
                }

                fun setAndroidNavigationBar(flag: ShelveDetailFlags) {
                    builder.get(flag.flagName, false, true, null) {
                        result[flag] = it.isEnabled
                    }
                }

                fun setPriceFlag(flag: ShelveDetailFlags) {
                    builder.get(flag.flagName, false, true, null) {
                        result[flag] = it.isEnabled
                    }
                }

                fun setMoreProductsFlag(flag: ShelveDetailFlags) {
                    builder.get(flag.flagName, false, true, null) {
                        result[flag] = it.isEnabled
                    }
                }

                fun setShopDetailNoResultsSuggestion(flag: ShelveDetailFlags) {
                    builder.get(flag.flagName, false, true, null) {
                        result[flag] = it.isEnabled
                    }
                }

                // These five flags are requested for every model, whatever its origin.
                setExtendedSorting(ShelveDetailFlags.SHOP_MENU_EXTENDED_SORTING)
                setAndroidNavigationBar(ShelveDetailFlags.AND_SHOPDETAILS_NAVIGATIONBAR)
                setPriceFlag(ShelveDetailFlags.SHOP_DETAIL_DISABLEPRICE)
                setMoreProductsFlag(ShelveDetailFlags.SECTION_DETAILS_MORE_PRODUCTS)
                setShopDetailNoResultsSuggestion(ShelveDetailFlags.SHOP_DETAILS_NO_RESULTS_SUGGESTION)
                builder.after {
                    // Skips the resume if the caller was cancelled or the continuation already
                    // completed, since a second resume would throw.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }
            }
        }
}
