/*
 * Connects a chat view to the help center repository. loadURL builds a request from the session
 * and order id, asks the repository for the URL, and forwards success, error and completion to the
 * view. The view is a nullable field set by start or initPresenter and cleared by dropView, so
 * callbacks that arrive later reach nothing.
 */
package com.renretix.presenters.chat

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.models.models.Session
import com.renretix.presenters.chat.ChatInterface.Presenter
import com.renretix.presenters.chat.ChatInterface.View
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.HelpCenterRepository
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

class ChatPresenter @Inject constructor(session: Session,
                                        taskScheduler: TaskScheduler,
                                        private val chatContextWrapper: ChatContextWrapper) : BasePresenter(session, taskScheduler), Presenter<View>, KoinComponent {

    /**
     * Resolved through Koin rather than the constructor; by inject() is lazy, so it is fetched on
     * first use in loadURL.
     */
    private val helpCenterRepository: HelpCenterRepository by inject()

    private var view: View? = null

    override fun start(view: View) {
        this.view = view
    }

    override fun dropView() {
        view = null
        // Also clears the task scheduler passed to BasePresenter.
        taskScheduler.clear()
    }

    override fun initPresenter(view: View) {
        this.view = view
    }

    override fun loadURL(orderId: Long?, origin: String?, type: String?) {
        val helpCenterUrlRequest = chatContextWrapper
                .createHelpCenterRequest(session, orderId)

        helpCenterRepository.getHelpCenterUrl(
                helpCenterUrlRequest,
                {
                    view?.onBuildURL(it)
                },
                { _, _, _ ->
                    view?.onError()
                },
                {
                    view?.hideLoading()
                }
        )
    }

}
