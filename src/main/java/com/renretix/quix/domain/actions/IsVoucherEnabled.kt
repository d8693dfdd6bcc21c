/*
 * Reports whether the voucher feature is on by reading the status of the VOUCHER flag from the
 * flags repository.
 */
package com.renretix.quix.domain.actions

import com.renretix.quix.domain.entities.FlagStatusName
import com.renretix.quix.domain.services.FlagsStatusRepository

class IsVoucherEnabled(private val flagsStatusRepository: FlagsStatusRepository) {

    operator fun invoke(): Boolean =
        flagsStatusRepository.getFlagStatus(FlagStatusName.VOUCHER.value).status
}
