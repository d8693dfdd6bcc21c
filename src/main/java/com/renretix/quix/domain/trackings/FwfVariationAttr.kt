package com.renretix.quix.domain.trackings


/**
 * Keys of the A/B variation event, the same ones the FWF tracking sends.
 */
enum class FwfVariationAttr(val attrName: String) {
    AB_TESTING_CAMPAIGN(com.renretix.fwf.businesslogic.tracking.AB_TESTING_CAMPAIGN),
    FWF_AB_TESTING(com.renretix.fwf.businesslogic.tracking.FWF_AB_TESTING),
    AB_TESTING_VARIATION(com.renretix.fwf.businesslogic.tracking.AB_TESTING_VARIATION)
}
