/*
 * Implements a contactless drop-off switch with a fixed title, description and icon, tied to a
 * ContactLessWidgetViewModel from Koin's root scope. init applies the base styling, sets the
 * switch from the view model's status, and sends each toggle back to the view model.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.renretix.checkout.R
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel
import com.renretix.models.extensions.empty

import org.koin.core.KoinComponent

class ContactLessCheckoutWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckOutGenericSwitchWidget(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved from the root scope, so every instance gets whatever that scope provides for this
     * type.
     */
    private val viewModel: ContactLessWidgetViewModel = this.getKoin().rootScope.get()

    override fun getTitle(): String = resources.getString(R.string.contact_less_dropoff_title)

    override fun getDescription(): String =
        resources.getString(R.string.contact_less_dropoff_description)

    fun init() {
        super.init(viewModel)
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_icon_contactless
            )
        )
        // Set before the listener is attached, so restoring the stored status does not call
        // updateCheckoutState or trackOptionChosen.
        binding.genericSwitch.isChecked = viewModel.status
        binding.genericSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateCheckoutState(isChecked)
            viewModel.trackOptionChosen()
        }
        // Every init call replaces the notes with replaceNote applied to an empty string.
        viewModel.updateNotes(viewModel.replaceNote(String.empty()))
    }
}
