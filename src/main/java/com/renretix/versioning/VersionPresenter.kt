/*
 * Presenter for the version-update screen: init fills the attached view with the Versioning's
 * title, message, optional image, close control and action button, then records a load event.
 * Every view call is null-safe, so start must attach the view before init or that content is
 * silently skipped. backPressed reads the lateinit version and updateClick reads the lateinit
 * actionButton, both set during init, so init has to run first. Buttons whose action is one of the
 * three built-in strings never reach the view.
 */
package com.renretix.versioning

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.models.enums.VersioningEnums
import com.renretix.models.models.Session
import com.renretix.models.models.versioning.VersionButton
import com.renretix.models.models.versioning.Versioning
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import javax.inject.Inject

class VersionPresenter @Inject constructor(
    session: Session,
    taskScheduler: TaskScheduler,
    var contextWrapper: VersioningContextWrapper
) :
    BasePresenter(session, taskScheduler), VersionContract.Presenter<VersionContract.View> {
    /**
     * Set only by init; backPressed throws UninitializedPropertyAccessException if called before
     * it.
     */
    private lateinit var version: Versioning
    /**
     * Set by loadButton. updateClick needs at least one button outside actions to have been found,
     * or reading this throws.
     */
    private lateinit var actionButton: VersionButton
    private var view: VersionContract.View? = null
    /**
     * The same three strings that VersioningDialog.onClick handles itself; buttons carrying them
     * are skipped by loadButton.
     */
    private var actions: Set<String> = setOf(
        "closeApp",
        "closeDialogue",
        "reinitialize"
    )

    override fun start(view: VersionContract.View) {
        this.view = view
    }

    override fun dropView() {
        // Pending scheduled work is cleared before the view is dropped; later view calls become
        // no-ops.
        taskScheduler.clear()
        view = null
    }

    override fun init(version: Versioning) {
        this.version = version
        view?.loadTitle(version.title)
        view?.loadMessage(version.message)
        // The image is skipped if its name is null. The close action, button and tracking are
        // still set up.
        version.image?.let { image ->
            view?.loadImage(
                String.format(
                    "https://images.shop.example/image/brand/messages/%1\$s?webp=1&quality=90",
                    image
                )
            )
        }
        loadCloseAction(version)
        loadButton(version)
        contextWrapper.trackLoaded()
    }

    private fun loadCloseAction(version: Versioning) {
        // MUSTUPDATE removes the close control so the screen can't be dismissed that way; every
        // other type shows it.
        when (version.versionType()) {
            VersioningEnums.VersionMessageType.MUSTUPDATE -> view?.removeCloseAction()
            else -> view?.loadCloseAction()
        }
    }

    private fun loadButton(version: Versioning) {
        // Each qualifying button overwrites actionButton and loads its label. For buttons
        // [closeDialogue, A, B] the view gets labels A and B, but updateClick sends B's action.
        for (button in version.buttons) {
            if (button.action !in actions) {
                actionButton = button
                view?.loadButton(actionButton.label)
            }
        }
    }

    override fun backPressed(location: String) {
        // Only SHOULDUPDATE is tracked and closed on back; for MUSTUPDATE or any other type the
        // press is ignored here.
        if (version.versionType() == VersioningEnums.VersionMessageType.SHOULDUPDATE) {
            contextWrapper.traclClosed(VersioningContextWrapper.CLOSE, location)
            view?.close()
        }
    }

    override fun updateClick() {
        // Always tracked as an update via the button, whatever action actionButton holds.
        contextWrapper.traclClosed(VersioningContextWrapper.UPDATE, VersioningContextWrapper.BUTTON)
        view?.onUpdateClick(actionButton.action)
    }
}
