package com.renretix.checkout.businesslogic.handlers

/** Answer to the "you ordered this recently" dialog. */
interface RecentlyOrderedDialogListener {
    fun onRecentOrderAccept()
    fun onRecentOrderCancel()
}
