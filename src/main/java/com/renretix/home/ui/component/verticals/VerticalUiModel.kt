/*
 * Parcelable display data for one vertical; animate, highlights and type default to off or
 * DEFAULT.
 */
package com.renretix.home.ui.component.verticals

import android.os.Parcelable
import com.renretix.home.network.Vertical
import kotlinx.android.parcel.Parcelize

@Parcelize
class VerticalUiModel(
    val title: String,
    val image: String,
    val extra: Vertical?,
    val animate: Boolean = false,
    val highlights: Boolean = false,
    val type: ItemVerticalType = ItemVerticalType.DEFAULT
) : Parcelable {
    var isVisible = true
}
