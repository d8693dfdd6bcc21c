/*
 * Pairs the versioning screen's presenter with its view. The presenter takes the Versioning plus
 * the user's back, close and update actions. The view offers one call for each part of the screen
 * it fills, shows, hides, opens or closes.
 */
package com.renretix.versioning

import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView
import com.renretix.models.models.versioning.Versioning

interface VersionContract {
    interface Presenter<T : BaseView> : PresenterContract<T> {
        fun init(version: Versioning)
        fun backPressed(location: String)
        fun updateClick()
    }

    interface View : BaseView {
        fun loadTitle(title: String)
        fun loadMessage(message: String)
        fun loadImage(url: String)
        fun loadCloseAction()
        fun removeCloseAction()
        fun loadButton(label: String)
        fun onUpdateClick(action: String)
        fun close()
    }
}
