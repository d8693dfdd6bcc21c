package com.renretix.chat.view.chat

/** A chat screen part that wants to know when the user goes back. */
interface OnBackPressed {
    fun onBackPressed()
}
