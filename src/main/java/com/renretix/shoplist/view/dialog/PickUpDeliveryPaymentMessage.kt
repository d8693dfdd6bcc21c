/*
 * A generic titled dialog whose content comes from the injected PickUpTextProvider, and whose
 * button closes it and then runs a continue callback. newInstance wraps the given lambda in a
 * PickUpCashDialogInteraction. onCreate loads the model, onViewCreated connects the click, and
 * onDetach drops the interaction so the callback is not kept after detachment.
 */
package com.renretix.shoplist.view.dialog

import android.os.Bundle
import android.view.View

import com.renretix.baseui.databinding.DialogGenericWithTitleAndDescriptionBinding
import com.renretix.baseui.dialogs.GenericDialog
import com.renretix.shoplist.view.utils.resource.PickUpTextProvider

import org.koin.android.ext.android.inject

/**
 * PickUpDeliveryPaymentMessage is a [GenericDialog] that shows
 * the delivery payment message provided by [PickUpTextProvider].
 */
class PickUpDeliveryPaymentMessage : GenericDialog() {
    /**
     * Koin resolves this lazily, on first access in onCreate.
     */
    private val pickUpTextProvider: PickUpTextProvider by inject()

    /**
     * Stays null after onDetach, so a later click only closes the dialog.
     */
    private var interaction: PickUpCashDialogInteraction? = null

    fun addPickUpCashDialogInteraction(interaction: PickUpCashDialogInteraction) {
        this.interaction = interaction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pickUpGenericDialogUiModel = pickUpTextProvider.getDeliveryPaymentMessage()

        setModel(pickUpGenericDialogUiModel)
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onViewCreated(viewDataBinding: DialogGenericWithTitleAndDescriptionBinding) {
        super.onViewCreated(viewDataBinding)
        viewDataBinding.onClick = View.OnClickListener {
            // The dialog closes before the callback runs.
            dismiss()
            interaction?.onContinue()
        }
    }

    companion object {
        fun newInstance(
                onContinue: () -> Unit
        ): PickUpDeliveryPaymentMessage {
            val message = PickUpDeliveryPaymentMessage()
            message.addPickUpCashDialogInteraction(
                    object : PickUpCashDialogInteraction {
                        override fun onContinue() {
                            onContinue.invoke()
                        }
                    }
            )
            return message
        }
    }

    interface PickUpCashDialogInteraction {
        fun onContinue()
    }
}
