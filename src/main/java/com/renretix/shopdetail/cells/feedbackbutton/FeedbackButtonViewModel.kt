/*
 * Backs the restaurant-feedback option dialog. It holds the option list, applies the selection and
 * mutual-disable rules when an option is tapped, and reports loading and closing to the tracking
 * helper. The view calls init first, then onClickOption, onClickAccept, onClickClose or
 * closeTapOutside. Results reach the view through three LiveData streams: the option model, the
 * accept-button state and a close signal. Every change to an option is made in place on the
 * FeedbackButtonMessage objects held in optionsList.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.handlers.gtmtracking.modalclose.ModalCloseClickLocation
import com.renretix.handlers.gtmtracking.modalclose.ModalCloseDefaultActions
import com.renretix.handlers.gtmtracking.modalclose.ModalType
import com.renretix.models.models.shopdetail.FeedbackButtonMessage
import com.renretix.models.models.shopdetail.findByType
import com.renretix.models.models.shopdetail.getSelectedOptions
import com.renretix.models.models.shopdetail.isEqual
import org.koin.core.inject

internal class FeedbackButtonViewModel : BaseViewModel() {
    private val feedbackButtonTracking: FeedbackButtonTracking by inject()
    private val _feedbackButtonMessageModel = MutableLiveData<FeedbackButtonMessageModel>()
    val feedbackButtonMessageModel: LiveData<FeedbackButtonMessageModel> get() = _feedbackButtonMessageModel

    /**
     * Set only when init gets a non-null list. Every click handler reads it, so calling one before
     * such an init throws UninitializedPropertyAccessException.
     */
    private lateinit var optionsList: List<FeedbackButtonMessage>

    private val _close = MutableLiveData<Boolean>()
    val close: LiveData<Boolean> get() = _close

    private val _enableButton = MutableLiveData<Boolean>()
    val enableButton: LiveData<Boolean> get() = _enableButton

    /**
     * A null list skips setup and tracking, only emits close, and leaves optionsList unset.
     * Otherwise the flags are reset, the model is published with update false, and the load is
     * tracked.
     */
    fun init(optionsList: List<FeedbackButtonMessage>?) {
        optionsList?.let { list ->
            this.optionsList = getOptions(list)
            loadFeedbackButtonMessageModel()
            sendTrackingLoaded()
        } ?: closeDialog()
    }

    /**
     * Tracks the chosen types joined by " | " only when getSelectedOptions returns a list. The
     * dialog closes whether or not it does.
     */
    fun onClickAccept() {
        optionsList.getSelectedOptions()?.let {
            feedbackButtonTracking.modalClose(
                ModalType.RESTAURANT_FEEDBACK,
                getSelectedOptions(it),
                ModalCloseClickLocation.BUTTON)
            closeDialog()
        } ?: closeDialog()
    }

    fun onClickClose() {
        feedbackButtonTracking.modalClose(
            ModalType.RESTAURANT_FEEDBACK,
            ModalCloseDefaultActions.CANCEL.action,
            ModalCloseClickLocation.CROSS)
        closeDialog()
    }

    /**
     * Order matters here. The flags change first, then the same list is republished with update
     * true, and then the accept state is recomputed from the new flags.
     */
    fun onClickOption(option: FeedbackButtonMessage) {
        updateOptions(option)
        loadFeedbackButtonMessageModel(true)
        setEnableAcceptButton()
    }

    /**
     * Only tracks the outside tap with location OUTSIDE; unlike the other close paths it does not
     * emit close.
     */
    fun closeTapOutside() {
        feedbackButtonTracking.modalClose(
            ModalType.RESTAURANT_FEEDBACK,
            ModalCloseDefaultActions.CANCEL.action,
            ModalCloseClickLocation.OUTSIDE)
    }

    /**
     * For example, options of type "A" and "B" give "A | B". This is distinct from the
     * getSelectedOptions extension called on optionsList, which takes the list as its receiver.
     */
    private fun getSelectedOptions(options: List<FeedbackButtonMessage>) = options.joinToString(" | ") { option ->
        option.type
    }

    private fun setEnableAcceptButton() {
        // Enabled only when getSelectedOptions returns a non-empty list; a null result counts as
        // nothing selected.
        _enableButton.value = !optionsList.getSelectedOptions().isNullOrEmpty()
    }

    /**
     * Clears both flags on the given objects themselves and returns the same list. The caller's
     * list therefore shares the state that later clicks change.
     */
    private fun getOptions(options: List<FeedbackButtonMessage>): List<FeedbackButtonMessage> {
        options.forEach { it.isSelected = false; it.isDisable = false }
        return options
    }

    /**
     * Toggles each entry that isEqual to the tapped one, clears that entry's own disabled flag,
     * and applies its disable list using the new selected value.
     */
    private fun updateOptions(option: FeedbackButtonMessage) {
        optionsList.forEach { currentOption ->
            if (currentOption.isEqual(option)) {
                currentOption.isSelected = !currentOption.isSelected
                currentOption.isDisable = false
                disableTypes(currentOption.disable, currentOption.isSelected)
            }
        }
    }

    /**
     * For example, if A lists B in disable, selecting A makes B disabled and unselected, while
     * deselecting A re-enables B but leaves it unselected. Types that findByType does not match
     * are skipped.
     */
    private fun disableTypes(types: ArrayList<String>, selected: Boolean) {
        types.forEach { type ->
            optionsList.findByType(type)?.let { option ->
                option.isDisable = selected
                option.isSelected = false
            }
        }
    }

    private fun loadFeedbackButtonMessageModel(update: Boolean = false) {
        _feedbackButtonMessageModel.value = FeedbackButtonMessageModel(optionsList, update)
    }

    private fun closeDialog() {
        _close.value = true
    }

    private fun sendTrackingLoaded() {
        feedbackButtonTracking.modalLoaded(ModalType.RESTAURANT_FEEDBACK)
    }
}
