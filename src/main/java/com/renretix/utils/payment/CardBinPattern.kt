package com.renretix.utils.payment

/**
 * BIN ranges added to or taken out of the brand patterns when the Luhn check is on. The first commit
 * holds no BIN list, so each pattern matches no card until the lists are filled in.
 */
object CardBinPattern {

    private const val NO_BIN = "(?!)"

    object Inclusion {
        const val CARD_MASTER_PATTERN_DEBIT_AR = NO_BIN
        const val CARD_VISA_PATTERN_DEBIT_AR = NO_BIN
    }

    object Exclusion {
        const val CARD_MASTER_PATTERN_CREDIT_AR = NO_BIN
        const val CARD_MASTER_PATTERN_CL = NO_BIN
        const val CARD_VISA_PATTERN_CREDIT_AR = NO_BIN
        const val CARD_VISA_PATTERN_CL = NO_BIN
    }
}
