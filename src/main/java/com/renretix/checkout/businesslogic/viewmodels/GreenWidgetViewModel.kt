/*
 * Keeps the checkout's green disposable-option choice in step with the free-text order notes. To
 * read the choice, a regex looks for an asterisk-delimited block in the notes from the captured
 * cart result, or from the checkout state repository when there is no cart result, and a match
 * turns the option on. To write it, a localized option string is appended to the stored notes and
 * sent through the cart repository, and the outcome is written back to the checkout state. The
 * loading and showError observables report how those note updates progress.
 */
package com.renretix.checkout.businesslogic.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.renretix.baseui.arch.SingleLiveData
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.checkout.R
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.cart.CartRepository
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.results.GetCartResult

import kotlin.text.Regex

import org.koin.core.KoinComponent

class GreenWidgetViewModel(
    app: Application,
    val checkoutStateRepository: CheckoutStateRepository,
    val resourceHelper: ResourceHelper,
    val locationDataRepository: LocationDataRepository,
    val cartRepository: CartRepository,
) : AndroidViewModel(app), KoinComponent {

    /**
     * Set only by trackingViews; because the properties are lateinit, reading them before that
     * call throws.
     */
    internal lateinit var trackingScreenName: String
    internal lateinit var trackingScreenType: String

    /**
     * Read once at construction, so a cart result the repository receives later is not seen here.
     */
    private val cartResult: GetCartResult? = checkoutStateRepository.cartResult
    var loading = MutableLiveData<Boolean>()
    var showError = SingleLiveData<Void>()

    // Matches a block enclosed in asterisks within the notes
    private val regex = Regex("(\\*([^*]|\\*)*\\*)")

    /**
     * Joins the stored notes and the option text with a space; trim drops the spare space when
     * either side is empty, so empty notes plus "X" give "X".
     */
    private fun appendNotesAndGreenConfig(): String {
        val notes = checkoutStateRepository.notes ?: String.empty()
        val greenString = getSelectedOptionString()
        return notes.plus(" $greenString").trim()
    }

    /**
     * Starts from cartNotes with the asterisk block replaced by newString. The repository notes
     * take precedence when they are not a substring of cartNotes, and empty repository notes
     * always give an empty result.
     */
    private fun buildNotes(cartNotes: String, newString: String): String {
        var newNotes: String = cartNotes.replace(regex, newString)
        val notes = checkoutStateRepository.notes ?: String.empty()
        if (notes.notNull()) {
            if (cartNotes.contains(notes).not()) {
                newNotes = notes
            }

            if (notes.isEmpty()) {
                newNotes = String.empty()
            }
        }
        return newNotes
    }

    private fun getNotesResource(isAffirmative: Boolean): String {
        return if (isAffirmative) {
            val notes =
                resourceHelper.getLocalizedString(locationDataRepository.countryCode.toNotNullable(), R.string.green_notes)
            // The localized template gets "SI" or "NO" from getOption as its format argument.
            String.format(notes, getOption(isAffirmative))
        } else {
            String.empty()
        }
    }

    private fun getSelectedOptionString(): String {
        return getNotesResource(checkoutStateRepository.isDisposableOptionSelected)
    }

    fun getConfigFromNotes(): Boolean {
        // Uses the cart result's notes whenever a cart result was captured, and the repository
        // notes only without one; missing notes count as no match.
        val isGreenConfigNotes = if (cartResult.notNull()) {
            cartResult?.notes?.contains(regex)
        } else {
            checkoutStateRepository.notes?.contains(regex) ?: false
        } ?: false

        // A match switches the option on, but no match never switches it off.
        if (isGreenConfigNotes) updateGreenCheckOutState(isGreenConfigNotes)

        return (isGreenConfigNotes || getStatus())
    }

    fun getStatus(): Boolean {
        return checkoutStateRepository.isDisposableOptionSelected
    }

    fun isFwfEnabled(): Boolean {
        return checkoutStateRepository.isFwfGreenConfig
    }

    /**
     * Returns null only when there is no cart result and no repository notes; with a cart result,
     * buildNotes decides which text wins.
     */
    fun replaceNote(newString: String): String? {
        return if (cartResult.notNull()) {
            val notes = cartResult?.notes ?: String.empty()
            buildNotes(notes, newString)
        } else {
            if (checkoutStateRepository.notes != null) {
                (checkoutStateRepository.notes ?: String.empty()).replace(
                    regex,
                    newString,
                )
            } else {
                null
            }
        }
    }

    /**
     * sendOrderCall runs after both success and error, so a failed note update never blocks the
     * order; on success the repository keeps the value the update returns.
     */
    fun sendNotesAndGreen(sendOrderCall: () -> Unit) {
        val newNotes = appendNotesAndGreenConfig()
        launchTask {
            cartRepository.updateCartNotes(
                notes = newNotes,
                success = {
                    checkoutStateRepository.notes = it
                    sendOrderCall()
                },
                error = { sendOrderCall() },
            )
        }
    }

    fun trackingViews(screenName: String, screenType: String) {
        trackingScreenName = screenName
        trackingScreenType = screenType
    }

    fun updateGreenCheckOutState(isChecked: Boolean) {
        checkoutStateRepository.isDisposableOptionSelected = isChecked
    }

    /**
     * A null argument does nothing and leaves loading untouched.
     */
    fun updateGreenNotes(notes: String?) {
        if (notes != null) {
            loading.postValue(true)
            launchTask {
                cartRepository.updateCartNotes(
                    notes = notes,
                    success = {
                        checkoutStateRepository.notes = notes
                        loading.postValue(false)
                    },
                    error = {
                        loading.postValue(false)
                        showError.call()
                    },
                )
            }
        }
    }

    private fun getOption(isAfirmative: Boolean): String {
        return if (isAfirmative) "SI" else "NO"
    }
}
