/*
 * Holds a program's terms and conditions text keyed by its code, parcelable for passing between
 * Android components.
 */
package com.renretix.models.results

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProgramTermsResult(

    @SerializedName("code")
    val programId: String?,

    @SerializedName("termsConditions")
    val termsCondition: String?
) : WSResult(), Parcelable
