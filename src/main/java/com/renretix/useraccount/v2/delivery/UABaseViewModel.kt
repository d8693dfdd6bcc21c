/*
 * Base view model exposing two read-only LiveData streams, a loading state and a verification-code
 * status. Subclasses post statuses through the protected mutable status holder.
 */
package com.renretix.useraccount.v2.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel

abstract class UABaseViewModel : BaseViewModel() {

    private val stateData = MutableLiveData<State>()
    val state: LiveData<State> = stateData

    private val statusData = MutableLiveData<Status>()
    protected val status = statusData
    val statusUpdates: LiveData<Status> = statusData

    data class State(var isLoading: Boolean = false)

    enum class Status {
        VERIFICATION_CODE_SENT,
        VERIFICATION_CODE_FAILED_TO_SEND,
    }
}
