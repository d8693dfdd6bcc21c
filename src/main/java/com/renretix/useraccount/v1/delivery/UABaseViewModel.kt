/*
 * Base view model whose writable State and Status LiveData only subclasses can post to, exposed to
 * observers such as UABaseMVVMActivity as read-only state2 and status2.
 */
package com.renretix.useraccount.v1.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renretix.baseui.viewmodel.BaseViewModel

abstract class UABaseViewModel : BaseViewModel() {

    protected val state = MutableLiveData<State>()
    val state2: LiveData<State> get() = state

    data class State(var isLoading: Boolean = false)

    protected val status = MutableLiveData<Status>()
    val status2: LiveData<Status> get() = status

    enum class Status {
        VERIFICATION_CODE_SENT,
        VERIFICATION_CODE_FAILED_TO_SEND
    }

    open fun sendScreenOpenedTracking() { }
}
