/*
 * Backs flag access with ShopListFwfRepository, using each flag's flagName as the key; writes are
 * handed to launchTask.
 */
package com.renretix.shoplist.businesslogic.managers.impl

import com.renretix.commons.util.functions.launchTask
import com.renretix.shoplist.businesslogic.entities.ShopListFlags
import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager
import com.renretix.shoplist.services.repositories.ShopListFwfRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ShopListFwfManagerImpl(
    private val shopListFwfRepository: ShopListFwfRepository
) : ShopListSupportFlagManager {

    /**
     * runBlocking on Dispatchers.IO moves the repository read off the caller's thread but blocks
     * the caller until the read returns.
     */
    override fun isEnable(flag: ShopListFlags): Boolean =
        runBlocking(Dispatchers.IO) {
            shopListFwfRepository.isEnableFlag(flag.flagName)
        }

    override fun addValue(flag: ShopListFlags, enable: Boolean) {

        launchTask {
            shopListFwfRepository.addEnableFlag(flag.flagName,enable)
        }

    }

}
