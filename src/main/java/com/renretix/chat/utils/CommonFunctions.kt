/*
 * Sets the LiveData behind a rider card's toolbar title from the member's name. When no name is
 * known, it falls back to the placeholder's default name.
 */
package com.renretix.chat.utils

import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.model.domain.MemberDomain
import com.renretix.chat.kotlinextensions.firstWord
import com.renretix.chat.view.ridercard.viewmodel.RiderCardPlaceholder
import com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel

private fun postConnectionFail(state: MutableLiveData<RiderCardViewModel.State>) {
  state.postValue(RiderCardViewModel.State.CONNECTION_FAIL)
}

private fun showRiderDefaultName(riderName: MutableLiveData<String>, riderCardPlaceholder: RiderCardPlaceholder) {
  riderName.postValue(riderCardPlaceholder.riderDefaultName())
}

fun updateToolbarTitle(riderName: MutableLiveData<String>, riderInfo: MemberDomain?, riderCardPlaceholder: RiderCardPlaceholder) {
  // This covers both a null riderInfo and a null or empty name, so only a non-empty name reaches
  // the else branch.
  if (riderInfo?.name.isNullOrEmpty()) {
    showRiderDefaultName(riderName, riderCardPlaceholder)
  } else {
    // postValue lets this run off the main thread. If several posts arrive before dispatch, only
    // the latest value is delivered.
    riderName.postValue(riderInfo?.name?.firstWord())
  }
}
