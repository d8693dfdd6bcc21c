/*
 * Maps the snake_case JSON keys user_id and validation_token onto camelCase properties, alongside
 * phone.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

data class ValidateCodeResponse(@SerializedName("phone") var phone: String, @SerializedName("user_id") var userId: Long, @SerializedName("validation_token") var validationToken: String)
