/*
 * Lists two review kinds, each holding a lowercase string; Parcelize generates the Parcelable
 * code.
 */
package com.renretix.review.view.uimodels

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class ReviewType(val `value`: String) : Parcelable {
    RIDER("rider"),
    VERTICALS("verticals");
}
