/*
 * Contract the banner fragment fulfils: read arguments, wire the search bar, then build or refresh
 * the product grid.
 */
package com.renretix.ncr_banners.view.fragments

import com.renretix.ncr_banners.businesslogic.entities.BrandedBannerProduct

interface BrandedBannerFragmentI {
    fun loadArguments()
    fun loadSeachView()
    fun setupRecyclerView(products: List<BrandedBannerProduct>, currencySymbol: String)
    fun setupRenderers(products: List<BrandedBannerProduct>, currencySymbol: String)
    fun updateList(products: List<BrandedBannerProduct>)
}
