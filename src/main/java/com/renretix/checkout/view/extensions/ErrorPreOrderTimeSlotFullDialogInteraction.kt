package com.renretix.checkout.view.extensions

import com.renretix.baseui.dialogs.GenericDialogInteraction

/** Host of ErrorPreOrderTimeSlotFullDialog: receives the dialog's button tap (onDialogAction). */
interface ErrorPreOrderTimeSlotFullDialogInteraction : GenericDialogInteraction
