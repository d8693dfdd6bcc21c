package com.renretix.utils.payment

/**
 * BIN ranges added to or taken out of the brand patterns when the Luhn check is on. Each pattern is
 * run with matches(), so it is anchored and ends in [0-9]{0,} like the ones in CardUtils.
 */
object CardBinPattern {

    private const val NO_BIN = "(?!)"

    object Inclusion {
        /** Maestro, Mastercard's debit brand, where its IINs fall outside the 5 prefix: 6304, 6759, 6761-6763. */
        const val CARD_MASTER_PATTERN_DEBIT_AR = "^(6304|6759|676[1-3])[0-9]{0,}$"
        /** Visa Electron, Visa's debit brand: 4026, 417500, 4405, 4508, 4844, 4913, 4917. */
        const val CARD_VISA_PATTERN_DEBIT_AR = "^(4026|417500|4405|4508|4844|491[37])[0-9]{0,}$"
    }

    object Exclusion {
        /**
         * The Argentine brands whose BINs sit under the Luhn-mode "any 5" Mastercard pattern:
         * Argencard, Nevada, Nativa, Naranja and Cabal.
         */
        const val CARD_MASTER_PATTERN_CREDIT_AR =
            "^(501105|504363|520053|527601|531847|546553|554472|589562|589657)[0-9]{0,}$"
        /** No brand the code names sits under these, so they exclude nothing. */
        const val CARD_MASTER_PATTERN_CL = NO_BIN
        const val CARD_VISA_PATTERN_CREDIT_AR = NO_BIN
        const val CARD_VISA_PATTERN_CL = NO_BIN
    }
}
