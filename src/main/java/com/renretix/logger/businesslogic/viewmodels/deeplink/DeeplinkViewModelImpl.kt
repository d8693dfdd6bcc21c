/*
 * Publishes the deep link file from DeepLinkProperties as LiveData, fetching it on construction
 * and again on each loadData call; postValue delivers it to observers asynchronously.
 */
package com.renretix.logger.businesslogic.viewmodels.deeplink

import androidx.lifecycle.MutableLiveData
import com.renretix.commons.datatransmission.DeepLinkFile
import com.renretix.commons.properties.DeepLinkProperties

class DeeplinkViewModelImpl(
    private val deepLinkProperties: DeepLinkProperties
) : DeeplinkViewModel() {

    override val deepLinkFile = MutableLiveData<DeepLinkFile>()

    init {
        loadData()
    }

    override fun loadData() {
        deepLinkFile.postValue(deepLinkProperties.getDeepLinkFile())
    }
}
