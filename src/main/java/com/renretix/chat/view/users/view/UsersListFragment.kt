/*
 * Shows a paged list of chat users, connects the chat when the fragment resumes, and opens a chat
 * screen once the view model reports a created channel. onViewCreated wires the observers and the
 * recycler view and reads the WrapperInfo argument. onResume then calls initChat. A
 * SUCCESSFUL_CONNECT state hides the spinner and requests the first page, and scrolling requests
 * further pages through loadMoreItems. Tapping a user asks the view model to create a chat, and
 * the resulting channel launches UserChatActivity. isShowingChat and disconnect decide whether
 * onPause and onDestroyView disconnect the chat.
 */
package com.renretix.chat.view.users.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.chat.R
import com.renretix.chat.commons.ChatProvider
import com.renretix.chat.data.model.domain.ChatInfo
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.databinding.UsersListBinding
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.chat.view.chat.UserChatActivity
import com.renretix.chat.view.chat.adapter.PaginationScrollListener
import com.renretix.chat.view.chat.adapter.PaginationScrollListener.OnScrollChange
import com.renretix.chat.view.users.adapter.ChatUsersListAdapter
import com.renretix.chat.view.users.adapter.ChatUsersListAdapter.UserClickListener
import com.renretix.chat.view.users.viewmodel.UsersListViewModel
import com.renretix.chat.view.users.viewmodel.UsersListViewModel.BundleChatInfo
import com.renretix.chat.view.users.viewmodel.UsersListViewModel.State
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UsersListFragment : BindingFragment<UsersListBinding>(), OnScrollChange, UserClickListener {
    private val usersListViewModel by viewModel<UsersListViewModel>()
    private val chatUsersListAdapter by inject<ChatUsersListAdapter>()
    private val chatProvider by inject<ChatProvider>()
    private var chatInfo: ChatInfo? = null
    private var isShowingChat: Boolean = false
    private var userInfo: UserInfo? = null
    private var disconnect: Boolean = true

    override fun getResourceId() = R.layout.fragment_users_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores modelClass and hands back the Koin-built instance, so the provider
        // lookup below registers that same object with this fragment's store; its return value is
        // not used.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return usersListViewModel as T
            }
        }

        ViewModelProviders.of(this, factory).get(UsersListViewModel::class.java)
        observe(this, usersListViewModel.state, ::onStateChange)
        observe(this, usersListViewModel.users, ::onGetUsers)
        // A channel already held by the view model was handled by an earlier observer.
        var staleChannel = usersListViewModel.channelCreated.value
        // The check is by identity and applies only to the first delivery. If the view model
        // already held channel X, the replayed X is skipped. staleChannel is then cleared, so
        // every later value opens the chat.
        observe(this, usersListViewModel.channelCreated) { bundleChatInfo ->
            if (bundleChatInfo !== staleChannel) onChannelCreated(bundleChatInfo)
            staleChannel = null
        }

        binding.viewModel = usersListViewModel
        setupRecyclerView()

        // The spinner stays visible until onStateChange sees SUCCESSFUL_CONNECT.
        requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.ivChatBack).setOnClickListener {
            activity?.finish()
        }

        // userInfo must be set here because onResume, which runs after onViewCreated, calls
        // initChat only when it is non-null. With no argument, disconnect keeps its default of
        // true.
        arguments?.getParcelable<WrapperInfo>("WRAPPER_INFO")?.let {
            userInfo = it.userInfo
            disconnect = it.disconnect
        }
    }

    override fun loadMoreItems() {
        usersListViewModel.getUsers()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // When disconnect is false, destroying the view leaves the connection open.
        if (disconnect) {
            usersListViewModel.disconnectChat()
        }
    }

    override fun onPause() {
        super.onPause()

        // Keep the connection while the chat screen is being shown
        if (!isShowingChat) {
            usersListViewModel.disconnectChat()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag on each resume means a later pause disconnects again. initChat runs on
        // every resume, reconnecting after such a pause.
        isShowingChat = false

        userInfo?.let {
            usersListViewModel.initChat(it, chatInfo)
        }
    }

    override fun onUserClick(user: UserDomain) {
        usersListViewModel.createChat(user)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        // Each call gets a listener from Koin. The listener shares the recycler's layout manager
        // and reports back through loadMoreItems, which fetches the next page.
        val onScrollListener by inject<PaginationScrollListener>()

        onScrollListener.setLayoutManager(linearLayoutManager)
        onScrollListener.setOnScrollChange(this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        // With no item animator, setList replacing the list causes no change animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = chatUsersListAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(onScrollListener)
        chatUsersListAdapter.userClickListener = this
    }

    private fun onGetUsers(usersList: List<UserDomain>) {
        chatUsersListAdapter.setList(usersList)
    }

    private fun onStateChange(state: State) {
        when (state) {
            State.SUCCESSFUL_CONNECT -> {
                requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility = View.GONE
                // The first page is requested only after the connection succeeds; later pages come
                // from scrolling.
                usersListViewModel.getUsers()
            }
            else -> Unit
        }
    }

    private fun onChannelCreated(bundleChatInfo: BundleChatInfo) {
        // If the fragment is detached, the channel is dropped and isShowingChat stays false.
        val context = context ?: return
        // Set before launching, so the pause caused by the chat screen skips disconnectChat in
        // onPause.
        isShowingChat = true
        // The first two WrapperInfo arguments are null; only the channel, the user and the origin
        // from the bundle are passed on.
        val wrapperInfo = WrapperInfo(null, null,
                channelInfo = bundleChatInfo.channelInfo,
                userInfo = bundleChatInfo.userInfo,
                origin = bundleChatInfo.origin)
        UserChatActivity.newInstance(context, wrapperInfo)
    }

    companion object {
        fun newInstance(
                wrapperInfo: WrapperInfo,
        ) = UsersListFragment().apply {
            val bundle = Bundle()
            // The key must match the one read in onViewCreated, or userInfo stays null and the
            // chat is never initialised.
            bundle.putParcelable("WRAPPER_INFO", wrapperInfo)
            arguments = bundle
        }
    }
}
