package com.renretix.checkout.businesslogic.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.renretix.cart.service.CartManager
import com.renretix.checkout.businesslogic.tracking.CheckOutTracking
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Represents an instance of the Checkout generic switches.
 *
 * @param application is the app context needed by AndroidViewModels
 * @param checkoutStateRepository is a checkout state that contains all user preferences
 */
abstract class CheckoutGenericSwitchViewModel(
    application: Application,
    val checkoutStateRepository: CheckoutStateRepository,
) : AndroidViewModel(application), KoinComponent {

    private val cartManager by inject<CartManager>()

    internal val checkOutTracking: CheckOutTracking by inject()

    abstract val regex: Regex

    abstract val screenName: String

    abstract val screenType: String

    abstract val status: Boolean

    abstract val isEnabled: Boolean

    abstract fun updateCheckoutState(hasString: Boolean)

    /**
     * This is the string that is gonna be set when on or off the switch.
     * When off, it is "String.empty()".
     */
    private val selectedOptionString: String
        get() = getNotesResource(status)

    /**
     * Returns true when the notes contain this option or it is already selected
     */
    fun getConfigFromNotes(): Boolean {
        // When a cart result exists only its notes are searched, even if they are null; state
        // notes are used only when there is no cart result.
        val hasString: Boolean = if (notNull(checkoutStateRepository.cartResult)) {
            checkoutStateRepository.cartResult?.notes?.let { regex.containsMatchIn(it) } ?: false
        } else {
            checkoutStateRepository.notes?.let { regex.containsMatchIn(it) } ?: false
        }

        // When the option is found in the notes, save it into the CheckoutState.
        if (hasString) updateCheckoutState(hasString)
        // The state is only ever set to true here, never cleared, so an option already selected
        // stays on even when the notes no longer match.
        return hasString || status
    }

    /**
     * Replaces all matches of [regex] in the current notes with [newString]
     */
    fun replaceNote(newString: String): String? = when {
        // Cart notes take precedence; null is returned only when neither a cart result nor state
        // notes exist.
        notNull(checkoutStateRepository.cartResult) -> {
            buildNotes(
                cartNotes = checkoutStateRepository.cartResult?.notes ?: String.empty(),
                newString = newString,
            ).trim()
        }

        checkoutStateRepository.notes != null -> {
            regex.replace(input = checkoutStateRepository.notes ?: String.empty(), newString).trim()
        }

        else -> null
    }

    /**
     * Builds the notes from the cart notes, taking the last state notes into account
     */
    private fun buildNotes(cartNotes: String, newString: String): String {
        var result = regex.replace(cartNotes, newString)

        // Step 1: Check last state notes
        val notes = checkoutStateRepository.notes.orEmpty()
        var isNewCart = false

        // State notes that are not part of the cart notes replace the whole result and drop the
        // regex replacement. For example, cart "ring bell" and state "leave at door" give "leave
        // at door".
        if (notNull(notes) && !cartNotes.contains(notes)) isNewCart = true

        // Step 2: if the cart notes don't contain the last state notes, use the last state notes
        if (isNewCart) {
            result = notes
        }
        // Step 3: if the last state notes are empty, clear the result
        else if (notNull(notes) && notes.isEmpty()) {
            result = String.empty()
        }

        return result
    }

    /**
     * This set the string that is gonna be sent as the notes, looking at the switches states
     */
    private fun appendNotesAndTextConfig(): String {
        val notes = checkoutStateRepository.notes ?: String.empty()
        // Selected option text goes first unless the notes already hold it; trim drops the joining
        // space when either side is blank.
        val newNotes = if (regex.containsMatchIn(notes)) notes else selectedOptionString + " " + notes
        return newNotes.trim()
    }

    /**
     * Updates the cart notes with the strings that this switch must add, then calls [sendOrderCall].
     */
    fun sendNotesAndText(sendOrderCall: () -> Unit) {
        // The order is sent on both success and failure, so a failed notes update never blocks it.
        // State notes change only on success.
        cartManager.updateCartOrderNotes(
            appendNotesAndTextConfig(),
            {
                checkoutStateRepository.notes = it
                sendOrderCall()
            },
            {
                sendOrderCall()
            },
        )
    }

    /**
     * Null notes do nothing, and a failed update leaves the state notes unchanged.
     */
    fun updateNotes(notes: String?) {
        notes?.let {
            cartManager.updateCartOrderNotes(
                notes,
                {
                    checkoutStateRepository.notes = notes
                },
                {
                },
            )
        }
    }

    /**
     * The regex pattern itself becomes the note text, so it must read as literal text; a '%' in it
     * is taken as a format specifier.
     */
    private fun getNotesResource(isAffirmative: Boolean): String =
        if (isAffirmative) String.format(regex.toString()) else String.empty()
}
