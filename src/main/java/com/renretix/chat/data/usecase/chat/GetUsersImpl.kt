/*
 * Each getUsers call requests one page of USERS_PAGE_SIZE users and posts the list the callback
 * delivers.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.manager.chat.ChatManager
import com.renretix.chat.data.model.domain.UserDomain

internal class GetUsersImpl(private val chatManager: ChatManager) : GetUsers {
    private val resourceUsers = MutableLiveData<List<UserDomain>>()

    override fun getUsers() {
        // The call is skipped while ChatManager is still loading, so repeated calls can't stack
        // requests.
        if (!chatManager.isLoadingUsers()) {
            chatManager.getUsers(USERS_PAGE_SIZE) { resourceUsers.postValue(it) }
        }
    }

    override fun getResourceUsers(): LiveData<List<UserDomain>> = resourceUsers

    companion object {
        private const val USERS_PAGE_SIZE = 20
    }
}
