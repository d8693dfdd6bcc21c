/*
 * Groups a selected product with its shop and an origin string, all set once when it is built.
 */
package com.renretix.quix.delivery.quickoffers.models

import com.renretix.models.models.shopping.Shop
import com.renretix.quix.domain.entities.Product

class ProductItemSelected(val product: Product, val shop: Shop, val origin: String)
