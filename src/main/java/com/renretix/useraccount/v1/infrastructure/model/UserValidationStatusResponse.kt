/*
 * Gson mapping of two string lists, read from the keys performed and available.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

internal data class UserValidationStatusResponse(
    @SerializedName("performed") var performed: List<String>,
    @SerializedName("available") var available: List<String>
)
