package com.renretix.checkout.view.customviews

/** A checkout row widget that fills its own title and description texts. */
interface CheckOutGenericWidget {
    fun setTitle()
    fun setDescription()
}
