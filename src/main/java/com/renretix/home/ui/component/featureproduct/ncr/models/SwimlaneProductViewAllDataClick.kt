package com.renretix.home.ui.component.featureproduct.ncr.models

import com.renretix.home.ui.component.featureproduct.ncr.uimodels.SwimlaneProductUIModel

/**
 * A click on the "view all" button of a featured product swimlane.
 */
data class SwimlaneProductViewAllDataClick(val model: SwimlaneProductUIModel)
