package com.renretix.wallet.domain.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The top-up amount range a card accepts.
 */
@Parcelize
data class Validation(
    val minAmount: Float,
    val maxAmount: Float,
) : Parcelable
