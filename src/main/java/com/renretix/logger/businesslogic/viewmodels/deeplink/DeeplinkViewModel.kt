/*
 * Abstract view model exposing a deep-link file as LiveData, with a loadData call that subclasses
 * implement.
 */
package com.renretix.logger.businesslogic.viewmodels.deeplink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.commons.datatransmission.DeepLinkFile

abstract class DeeplinkViewModel : ViewModel() {
    abstract val deepLinkFile: MutableLiveData<DeepLinkFile>
    abstract fun loadData()
}
