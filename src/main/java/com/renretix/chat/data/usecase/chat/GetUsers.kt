/*
 * Loads chat users in pages and exposes them as LiveData.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.LiveData
import com.renretix.chat.data.model.domain.UserDomain

interface GetUsers {
    fun getUsers()
    fun getResourceUsers(): LiveData<List<UserDomain>>
}
