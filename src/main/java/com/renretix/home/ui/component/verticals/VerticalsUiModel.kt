/*
 * Carries the verticals list and decides its cap: getLimitOfItems gives 5 or 7 only when more
 * verticals are enabled, numberOfItems is 3 or 4 and the list is long enough, otherwise -1.
 */
package com.renretix.home.ui.component.verticals

import android.os.Parcelable
import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VerticalsUiModel(
    val verticals: List<VerticalUiModel> = listOf()
) : RendererViewModel(), Parcelable {

    companion object {
        const val DEFAULT_VALUE: Int = -1
        const val MAX_OF_ITEMS_DEFAULT = 7
        const val MAX_OF_ITEMS_SMALL = 5
        const val LIMIT_OF_ITEMS_DEFAULT = 4
        const val LIMIT_OF_ITEMS_SMALL = 3
    }

    /**
     * Declared in the class body, so this and numberOfItems are left out of equals, copy and the
     * Parcelize writes.
     */
    var enableMoreVerticals: Boolean = true
    var numberOfItems: Int = DEFAULT_VALUE

    override val type: String
        get() = javaClass.simpleName

    private fun validateLimit(
        defaultValue: Int,
        maxValueItems: Int
    ): Boolean = enableMoreVerticals && numberOfItems == defaultValue && verticals.size > maxValueItems

    fun getLimitOfItems(): Int {
        return when {
            // For example, numberOfItems 3 with 7 verticals gives 5, but with 6 verticals it falls
            // through, since 6 is not above 6.
            validateLimit(LIMIT_OF_ITEMS_SMALL, MAX_OF_ITEMS_SMALL + 1) -> MAX_OF_ITEMS_SMALL
            validateLimit(LIMIT_OF_ITEMS_DEFAULT, MAX_OF_ITEMS_DEFAULT + 1) -> MAX_OF_ITEMS_DEFAULT
            else -> DEFAULT_VALUE
        }
    }

    fun isDefaultLimitOfItems() = getLimitOfItems() == DEFAULT_VALUE

    fun isDefaultNumberOfItems() = numberOfItems == DEFAULT_VALUE
}
