/*
 * Runs a chat screen for one order. When the view is created, it takes the order from the fragment
 * arguments or the chat provider and asks the view model for the order status. It then reacts to
 * the view model's observed streams by updating a reversed message list, the typing indicator, the
 * toolbar avatar and the chat initializer. A successful connect loads earlier and newer messages.
 * A failed connect asks for the order status again up to a limit, then shows a blocking error
 * dialog. Lifecycle callbacks share the isFinishing flag to decide whether pausing disconnects the
 * chat.
 */
package com.renretix.chat.view.chat.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.renretix.chat.R
import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.commons.ChatProvider
import com.renretix.chat.commons.Constants
import com.renretix.chat.data.manager.ChatInitializer
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import com.renretix.chat.databinding.UserChatBinding
import com.renretix.chat.kotlinextensions.observe
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.chat.utils.ImageUtils
import com.renretix.chat.view.chat.OnBackPressed
import com.renretix.chat.view.chat.adapter.ChatListAdapter
import com.renretix.chat.view.chat.adapter.PaginationScrollListener
import com.renretix.chat.view.chat.viewmodel.UserChatViewModel
import com.renretix.chat.view.view.ConnectionErrorDialog
import com.renretix.chat.view.view.ConnectionErrorDialogListener
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.notifications.utils.PushNotificationUtils
import kotlinx.android.synthetic.main.fragment_user_chat.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserChatFragment : BindingFragment<UserChatBinding>(), PaginationScrollListener.OnScrollChange,
    ChatListAdapter.ResendMessage, OnBackPressed, ConnectionErrorDialogListener {

    /**
     * Comes from Koin and is registered again in onViewCreated, so the fragment and the data
     * binding use this same instance.
     */
    private val userChatViewModel: UserChatViewModel by viewModel()
    private val chatListAdapter: ChatListAdapter by inject()
    private val chatConfigurations: ChatConfigurations by inject()
    private val chatProvider: ChatProvider by inject()
    private var chatInitializer: ChatInitializer? = null
    private val pushNotificationUtils: PushNotificationUtils by inject()
    private var connectionErrorDialog: ConnectionErrorDialog? = null

    /**
     * Counts the status re-requests made after CONNECTION_FAIL and is reset to 0 on a successful
     * connect. Because the check is `<=`, there are one more re-requests than MAX_ATTEMPTS before
     * the dialog appears.
     */
    private var retryConnection: Int = 0
    /**
     * Set by onBackPressed and cleared by onResume and onClickRetryButton. While it is true,
     * onPause leaves the chat connected.
     */
    private var isFinishing: Boolean = false
    private var orderId: Long? = null
    private var wrapperInfo: WrapperInfo? = null
    private var disconnect: Boolean = true
    /**
     * Holds one of two Constants values, picked in onResume from the device's push notification
     * state, and is passed to every getOrderStatus call.
     */
    private var isPushEnable: Int = Constants.NOTIFICATION_ID_1

    companion object {
        /**
         * Stores wrapperInfo under the same key that onViewCreated reads back.
         */
        fun newInstance(wrapperInfo: WrapperInfo): UserChatFragment {
            return UserChatFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("WRAPPER_INFO", wrapperInfo)
                }
            }
        }
    }

    override fun getResourceId(): Int = R.layout.fragment_user_chat

    /**
     * Called by the PaginationScrollListener attached in setupRecyclerView when older messages
     * should be fetched.
     */
    override fun loadMoreItems() {
        userChatViewModel.loadPreviousMessages()
    }

    /**
     * Only marks the fragment as finishing, so the onPause that follows skips disconnectChat.
     */
    override fun onBackPressed() {
        isFinishing = true
    }

    override fun onClickAcceptButton() {
        activity?.finish()
    }

    /**
     * retryConnection is not reset here. It is still above MAX_ATTEMPTS after the dialog, so
     * another CONNECTION_FAIL brings the dialog back at once instead of retrying silently.
     */
    override fun onClickRetryButton() {
        isFinishing = false
        connectionErrorDialog?.dismiss()
        userChatViewModel.getOrderStatus(orderId.toNotNullable(), wrapperInfo, isPushEnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disconnect) {
            userChatViewModel.disconnectChat()
        }
    }

    override fun onPause() {
        super.onPause()
        // onCloseChat runs on every pause, whether or not the chat is then disconnected.
        userChatViewModel.onCloseChat()
        if (!isFinishing) {
            userChatViewModel.disconnectChat()
        }
    }

    override fun onResendMessageText(messageTextUI: MessageTextUI) {
        userChatViewModel.resendMessageText(messageTextUI)
    }

    /**
     * Recomputes the push flag on each resume, so a notification setting changed while paused
     * reaches the next status request. On first display, onViewCreated has already requested the
     * status, so this request is the second one.
     */
    override fun onResume() {
        super.onResume()
        isFinishing = false
        context?.let {
            isPushEnable = if (pushNotificationUtils.isPushNotificationEnable(it)) {
                Constants.NOTIFICATION_ID_1
            } else {
                Constants.NOTIFICATION_ID
            }
        }
        userChatViewModel.getOrderStatus(orderId.toNotNullable(), wrapperInfo, isPushEnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the injected view model with this fragment's ViewModelStore
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // Ignores modelClass and always returns the injected instance, which is why the cast
            // is unchecked.
            override fun <U : ViewModel?> create(modelClass: Class<U>): U = userChatViewModel as U
        }).get(UserChatViewModel::class.java)

        // Each observer sends one view model stream to the matching private handler below.
        observe(userChatViewModel.state, ::onStateChange)
        observe(userChatViewModel.newMessages, ::onGetNewMessages)
        observe(userChatViewModel.previousMessages, ::onGetPreviousMessages)
        observe(userChatViewModel.deletedMessages, ::onGetDeletedMessages)
        observe(userChatViewModel.updatedMessages, ::onGetUpdatedMessages)
        observe(userChatViewModel.lostMessages, ::onGetLostMessages)
        observe(userChatViewModel.typingEventChange, ::onTypingEventChange)
        observe(userChatViewModel.toolbarImageUrl, ::onUpdateToolbarImage)
        observe(userChatViewModel.chatApiKey, ::onUpdateApiKey)


        binding.viewModel = userChatViewModel

        setupRecyclerView()
        // Stays visible until onStateChange receives SUCCESSFUL_CONNECT.
        progressLoading.visibility = View.VISIBLE
        ivChatBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // The provider's order id is the default. A WrapperInfo argument, when present, replaces
        // it together with wrapperInfo.
        orderId = chatProvider.orderId
        arguments?.getParcelable<WrapperInfo?>("WRAPPER_INFO")?.let {
            wrapperInfo = it
            orderId = it.orderId
        }
        userChatViewModel.getOrderStatus(orderId.toNotNullable(), wrapperInfo, isPushEnable)
    }

    private fun endTyping() {
        lnTypingEvent.visibility = View.GONE
        animation.cancelAnimation()
    }

    private fun onGetDeletedMessages(messages: List<MessageUI>) {
        chatListAdapter.deleteMessages(messages)
    }

    private fun onGetLostMessages(messages: List<MessageUI>) {
        chatListAdapter.addLostMessages(messages)
    }

    private fun onGetNewMessages(messages: List<MessageUI>) {
        chatListAdapter.addNewMessages(messages)
        // With the reversed layout, position 0 is the newest message, shown at the bottom, so this
        // brings new messages into view.
        recyclerView.scrollToPosition(0)
    }

    private fun onGetPreviousMessages(messages: List<MessageUI>) {
        chatListAdapter.addPreviousMessages(messages)
    }

    private fun onGetUpdatedMessages(messages: List<MessageUI>) {
        chatListAdapter.updateMessages(messages)
    }

    private fun onStateChange(state: UserChatViewModel.State) {
        when(state) {
            UserChatViewModel.State.SUCCESSFUL_CONNECT -> {
                progressLoading.visibility = View.GONE
                retryConnection = 0
                // Both loads start only after a confirmed connection.
                userChatViewModel.loadPreviousMessages()
                userChatViewModel.getNextMessages()
            }
            UserChatViewModel.State.CONNECTION_FAIL -> {
                // For example, with retryConnection at 0, the first failure re-requests the status
                // and raises the counter to 1. Once the counter passes MAX_ATTEMPTS, the dialog is
                // shown instead.
                if (retryConnection <= Constants.MAX_ATTEMPTS) {
                    userChatViewModel.getOrderStatus(orderId.toNotNullable(), wrapperInfo, isPushEnable)
                    retryConnection += 1
                } else {
                    showConnectionErrorDialog()
                }
            }
            else -> Unit
        }
    }

    private fun onTypingEventChange(typing: Boolean) {
        if (typing) {
            startTyping()
        } else {
            endTyping()
        }
    }

    private fun onUpdateApiKey(chatApiKey: String) {
        chatConfigurations.chatApiKey = chatApiKey
        // Each new key builds and initializes a fresh ChatInitializer with the updated
        // configuration. requireContext throws if the fragment is not attached.
        chatInitializer = ChatInitializer(chatConfigurations, requireContext())
        chatInitializer?.init()
    }

    private fun onUpdateToolbarImage(imageUrl: String?) {
        // A null or empty URL falls back to the bundled placeholder picture.
        if (imageUrl.isNullOrEmpty()) {
            ivUser.setImageResource(R.drawable.ic_rider_pic)
        } else {
            ImageUtils.displayRoundImageFromUrl(ivUser.context, imageUrl, ivUser)
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        // The listener gets the same reversed layout manager that the RecyclerView uses, so its
        // scroll positions match the list.
        val paginationScrollListener: PaginationScrollListener by inject()

        // Reversing the layout keeps index 0, the newest item, at the bottom. Older pages are then
        // added at the top when the user scrolls up.
        linearLayoutManager.reverseLayout = true
        paginationScrollListener.layoutManager = linearLayoutManager
        paginationScrollListener.onScrollChange = this
        chatListAdapter.resendMessage = this

        recyclerView.layoutManager = linearLayoutManager
        // Removing the animator avoids change animations while messages are updated or deleted in
        // place.
        recyclerView.itemAnimator = null
        recyclerView.adapter = chatListAdapter
        recyclerView.addOnScrollListener(paginationScrollListener)
    }

    private fun showConnectionErrorDialog() {
        // Dismissing the previous dialog first means at most one error dialog stays on screen.
        connectionErrorDialog?.dismiss()

        connectionErrorDialog = ConnectionErrorDialog()
        // Not cancelable, so the user has to choose accept, which closes the activity, or retry.
        connectionErrorDialog?.setCancelable(false)
        connectionErrorDialog?.listener = this
        connectionErrorDialog?.show(childFragmentManager, connectionErrorDialog.toString())
    }

    private fun startTyping() {
        lnTypingEvent.visibility = View.VISIBLE
        animation.apply {
            // Loops until endTyping cancels the animation.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }
}
