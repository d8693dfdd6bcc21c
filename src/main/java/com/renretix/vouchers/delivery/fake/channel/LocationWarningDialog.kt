/*
 * getInstance keeps the shop's name in the fragment arguments, and onCreateDialog formats it into
 * location_warning_message. Arguments are restored when the fragment is recreated, so the name
 * survives rotation. An instance built without getInstance has no arguments, and orEmpty() keeps
 * null out of the message.
 */
package com.renretix.vouchers.delivery.fake.channel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renretix.models.models.shopping.Shop
import com.renretix.vouchers.R

/**
 * Tells the user that the shop picked from the coupon's list does not deliver to the selected
 * address.
 */
class LocationWarningDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_warning_title)
            .setMessage(getString(R.string.location_warning_message, arguments?.getString(SHOP_NAME).orEmpty()))
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    companion object {
        private const val SHOP_NAME = "shop_name"

        fun getInstance(shop: Shop): LocationWarningDialog =
            LocationWarningDialog().apply {
                arguments = Bundle().apply { putString(SHOP_NAME, shop.name) }
            }
    }
}
