/*
 * Lists the two loyalty program kinds. Gson maps each kind from the JSON string on its constant.
 */
package com.renretix.models.models.loyalty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class ProgramType : Parcelable {
    @SerializedName("Descuentos")
    DISCOUNTS,
    @SerializedName("Beneficios")
    BENEFITS
}
