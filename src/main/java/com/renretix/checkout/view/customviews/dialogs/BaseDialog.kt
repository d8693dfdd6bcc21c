/*
 * Base for checkout dialogs that report their modal type to tracking: onCreate reads an optional
 * modal ordinal from the arguments, onStart sends a loaded event on each start, and dismiss sends
 * a close event. A dialog without that argument sends neither event.
 */
package com.renretix.checkout.view.customviews.dialogs

import android.os.Bundle
import com.renretix.baseui.dialogs.GenericDialog
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler
import com.renretix.checkout.businesslogic.tracking.enums.ModalType

abstract class BaseDialog : GenericDialog() {
    private var modalType: ModalType? = null

    public override fun dismiss() {
        super.dismiss()
        modalType?.let {
            CheckoutTrackingHandler.sendModalClose(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The modal type is stored as its ordinal; -1 means no type was given
        val index = arguments?.getInt(ModalType::class.qualifiedName, -1)

        modalType = index
                ?.takeIf { it != -1 }
                ?.let { ModalType.values()[it] }
    }

    override fun onStart() {
        super.onStart()
        modalType?.let {
            CheckoutTrackingHandler.sendModalLoaded(it)
        }
    }
}
