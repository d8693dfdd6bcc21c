/*
 * Presents the pending Versioning taken from appUpdateRequests. Update popups of type MUSTUPDATE
 * or SHOULDUPDATE open VersioningActivity for a result, and everything else becomes a
 * non-cancelable custom dialog whose buttons route through onClick. newInstance is the entry point
 * and sets the lateinit context, callback and versioning, so onClick can't run before it. onClick
 * maps the built-in action strings to closing the dialog, finishing the activity or
 * reinitializing, and treats any other string as a URI to view.
 */
package com.renretix.versioning

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.renretix.R
import com.renretix.baseui.utils.ActivityActions
import com.renretix.baseui.dialogs.CustomDialogButton
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler
import com.renretix.koin.AppUpdateRequests
import com.renretix.models.enums.VersioningEnums
import com.renretix.models.models.versioning.Versioning
import com.renretix.services.core.AppInitialization
import com.renretix.utils.Preferences

class VersioningDialog(
    val appInitialization: AppInitialization,
    val appUpdateRequests: AppUpdateRequests
) {
    private lateinit var versioning: Versioning
    private lateinit var context: Context
    private lateinit var callback: VersioningDialogCallback
    private lateinit var dialogFragment: CustomDialogFragment

    /**
     * Invoked only when a button with the closeDialogue action is tapped.
     */
    interface VersioningDialogCallback {
        fun onVersioningCloseDialog()
    }

    fun newInstance(
        context: Context,
        fragmentManager: FragmentManager,
        callback: VersioningDialogCallback
    ) {
        this.context = context
        this.callback = callback
        // Re-read on every call, so each newInstance shows whatever request is pending at that
        // moment.
        this.versioning = appUpdateRequests.getPendingRequests()
        onCreateView(fragmentManager)
    }

    private fun onCreateView(fragmentManager: FragmentManager) {
        if (applyToUpdateView()) {
            buildView()
        } else {
            buildDialog(fragmentManager, versioning.title, versioning.message)
        }
    }

    private fun applyToUpdateView(): Boolean {
        // True only for an UPDATE popup whose type is MUSTUPDATE or SHOULDUPDATE. For example, an
        // UPDATE popup of type REINITIALIZE falls through to buildDialog.
        if (versioning.popupType() == VersioningEnums.PopupType.UPDATE && (versioning.versionType() == VersioningEnums.VersionMessageType.MUSTUPDATE || versioning.versionType() == VersioningEnums.VersionMessageType.SHOULDUPDATE)) {
            return true
        }
        return false
    }

    /**
     * The context must be an Activity, or this throws ClassCastException. DIALOG_VERSIONING is also
     * used as the dialog tag.
     */
    private fun buildView() {
        (context as Activity).startActivityForResult(
            VersioningActivity.getIntent(context, versioning),
            ActivityActions.DIALOG_VERSIONING
        )
    }

    private fun buildDialog(
        fragmentManager: FragmentManager,
        title: String?,
        description: String?
    ) {
        // Tracked with the literal "versioning" rather than the ModalType value that
        // VersioningContextWrapper uses.
        ModalsGTMHandler.getInstance().modalLoadedEvent("versioning")
        // Because setCancelable is false, the dialog can only be left through one of its buttons.
        dialogFragment =
            CustomDialogFragment.newInstance(
                CustomDialogConfiguration()
                    .setTitle(title)
                    .setMessage(description)
                    .setImageResource(loadImageResource())
                    .setCancelable(false)
                    .setButtons(loadButtons())
                    .setOrientation(CustomDialogButtonOrientation.VERTICAL)
            )
        // The tag is the request code of buildView, as text.
        dialogFragment.show(fragmentManager, ActivityActions.DIALOG_VERSIONING.toString())
    }

    private fun loadImageResource(): Int {
        // One popup type gets a logo drawable; every other type passes 0.
        when (versioning.popupType()) {
            VersioningEnums.PopupType.IFOOD -> {
                return R.drawable.ic_ifood_logo
            }
            else -> {
                return 0
            }
        }
    }

    private fun loadButtons(): MutableList<CustomDialogButton> {
        val buttons: MutableList<CustomDialogButton> = ArrayList()
        // One dialog button per Versioning button, in the same order. Each lambda captures its own
        // button's action for onClick.
        for (button in versioning.buttons) {
            buttons.add(
                CustomDialogButton(
                    button.label,
                    { onClick(button.action) },
                    hasRedStyle(button.action)
                )
            )
        }
        return buttons
    }

    private fun hasRedStyle(action: String?): Boolean {
        when (versioning.popupType()) {
            // For that popup type every button except closeDialogue gets the red style; for all
            // other types none does.
            VersioningEnums.PopupType.IFOOD -> return action != "closeDialogue"
            else -> return false
        }
    }

    /**
     * closeApp and reinitialize cast context to Activity, so they need an Activity context.
     */
    fun onClick(action: String) {
        when (action) {
            "closeDialogue" -> callback.onVersioningCloseDialog()
            "closeApp" -> (context as Activity).finish()
            "reinitialize" -> {
                reinitialize()
            }
            else -> {
                // Any other action is treated as a link to open
                try {
                    // If no app can handle the URI, the exception is only printed and the dialog
                    // stays as it is.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
                } catch (exception: ActivityNotFoundException) {
                    exception.printStackTrace()
                }
            }
        }
    }

    private fun reinitialize() {
        // Stored data is reset and initialization discarded before the new count is written, so
        // the count is set after that reset.
        Preferences.reinitializeData()
        appInitialization.discardInitialization()
        // Stops VersioningManager from offering this REINITIALIZE message again. For example, with
        // reinitCount 2 the stored value becomes 2, and checkResetVersion then sees 2 < 2 as
        // false.
        Preferences.versionReinitcount = versioning.reinitCount
        (context as Activity).finish()
        // Relaunches the same activity with its original intent once it has been finished.
        context.startActivity((context as Activity).intent)
    }
}
