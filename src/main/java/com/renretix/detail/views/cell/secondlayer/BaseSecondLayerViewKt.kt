/*
 * Maps a second-layer error to user-facing text: EMPTY_SECTION gets its own string, and every
 * other value shares one generic message.
 */
@file:JvmName("BaseSecondLayerViewKt")

package com.renretix.detail.views.cell.secondlayer

import android.content.Context
import com.renretix.detail.R
import com.renretix.detail.entities.enums.SecondLayerError

internal fun Context.getMessage(error: SecondLayerError): String = when (error) {
    SecondLayerError.EMPTY_SECTION -> getString(R.string.message_empty_section)
    else -> getString(R.string.message_not_working_as_well)
}
