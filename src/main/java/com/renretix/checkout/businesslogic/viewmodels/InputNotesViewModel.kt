/*
 * Passes the notes a user typed straight to the shared checkout state repository, without trimming
 * or checking them.
 */
package com.renretix.checkout.businesslogic.viewmodels

import androidx.lifecycle.ViewModel
import com.renretix.models.checkout.CheckoutStateRepository

class InputNotesViewModel(
    private val checkoutStateRepository: CheckoutStateRepository
) : ViewModel() {

    fun updateCheckoutStateNotes(notesEnteredByUser: String) {
        checkoutStateRepository.setNotes(notesEnteredByUser)
    }
}
