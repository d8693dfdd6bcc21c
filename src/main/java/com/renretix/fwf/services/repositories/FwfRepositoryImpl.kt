/*
 * Clears stored flag data by asking the FunWithFlags SDK instance to erase it.
 */
package com.renretix.fwf.services.repositories

import com.renretix.models.fwf.FwfRepository
import fwfd.com.fwfsdk.FunWithFlags

class FwfRepositoryImpl : FwfRepository {
    override fun clearData() {
        FunWithFlags.getInstance().eraseData()
    }
}
