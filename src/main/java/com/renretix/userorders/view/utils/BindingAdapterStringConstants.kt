/*
 * Holds string constants named as binding attributes for visibility, alpha, order buttons, status,
 * detail info, discounts, image URL and margin type. If they are used in @BindingAdapter
 * annotations, each value must match the attribute name written in layouts.
 */
package com.renretix.userorders.view.utils

class BindingAdapterStringConstants {

    companion object {
        const val IS_VISIBLE_VALUE = "isVisible"
        const val ALPHA_VALUE = "showAlpha"
        const val LOAD_TRACK_BUTTON = "loadTrackButton"
        const val LOAD_STATUS = "loadStatus"
        const val LOAD_REPEAT_BUTTON = "loadRepeatButton"
        const val LOAD_COMMENT_BUTTON = "loadCommentButton"
        const val LOAD_DETAIL_INFO = "loadDetailInfo"
        const val DISCOUNT_VISIBILITY = "discountVisibility"
        const val DISCOUNT_TYPE_VISIBILITY = "discountTypeVisibility"
        const val TYPE_VISIBILITY = "typeVisibility"
        const val IMAGE_URL = "imageUrl"
        const val MARGIN_TYPE = "marginType"

    }
}
