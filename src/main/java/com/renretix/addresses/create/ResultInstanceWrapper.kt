/*
 * Wraps an activity result's request code, result code and intent, and gives typed reads of its
 * extras. Each getter reads the intent again on every access and yields null or false when the
 * intent or extra is absent.
 */
package com.renretix.addresses.create

import android.app.Activity
import android.content.Intent
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.models.utils.Pair

class ResultInstanceWrapper(
        val requestCode: Int,
        val resultCode: Int,
        val intent: Intent?
) {
    /**
     * Any other result code, such as RESULT_CANCELED, or any other request code gives false.
     */
    fun fromMap(): Boolean = requestCode == 103 && resultCode == Activity.RESULT_OK

    val coordinates: Pair<Double, Double>?
        get() = intent?.getSerializableExtra("coordinates") as? Pair<Double, Double>

    val reverseGeoCodedAddress: ReverseGeoCodedAddress?
        get() = intent?.getParcelableExtra("reverse_result")

    fun hasEnteredToMyAddresses(): Boolean =
            intent?.getBooleanExtra("has_entered_to_my_addresses", false) ?: false

    /**
     * Exactly these four request codes are accepted; every other code gives false.
     */
    fun hasKnowlededRequestCode(): Boolean = when (requestCode) {
        6,
        7,
        103,
        117
        -> true
        else -> false
    }
}
