/*
 * Holds the product models shown in one recent-products section.
 */
package com.renretix.shopdetail.cells.lastproducts

class LastProductSectionViewModel(val lastProductSection: List<LastProductViewModel>)
