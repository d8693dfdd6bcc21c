package com.renretix.home.ui.component.featureproduct.ncr.uimodels

import com.renretix.models.models.banner.FeaturedProduct

/**
 * The products a SwimlaneProductRender shows, each bound by a FeaturedProductRender.
 */
class FeaturedProductUIModel(val items: List<FeaturedProduct>)
