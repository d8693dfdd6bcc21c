/*
 * Decides whether a cart item matches a menu product by projecting both onto the same local shapes
 * and comparing those. sameAs builds one AuxMenuProduct from each source, turning option groups
 * into AuxOptionProduct and their chosen entries into AuxOptionDetail. A single equals call then
 * walks down the three levels: id, guid, count, notes, then options and their details.
 */
package com.renretix.cart.service.extension

import com.renretix.cart.service.repository.models.CartItemsResult
import com.renretix.models.extensions.isNull
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.shopping.product.MenuProductOption
import com.renretix.models.models.shopping.product.MenuProductOptionDetail
import com.renretix.models.results.OptionGroupsResult
import com.renretix.models.results.OptionsResult

/**
 * Compares this cart item with a menu product by id, guid, count, the first line of the notes
 * and the selected options.
 */
internal fun CartItemsResult.sameAs(menuProduct: MenuProduct): Boolean {
    // Each secondary constructor fills the fields from one source. The primary constructor
    // supplies the defaults, so a null or empty option list leaves options empty.
    class AuxMenuProduct() {
        var id: Long = 0
        var count = 0
        var guid: String? = ""
        var notes: String? = ""
        var options: MutableList<AuxOptionProduct> = mutableListOf()

        constructor(mp: MenuProduct) : this() {
            id = mp.id
            notes = mp.notes
            count = mp.count
            guid = mp.guid

            mp.options?.let { options ->
                if (options.isNotEmpty()) {
                    this.options = options.map { AuxOptionProduct(it) }.toMutableList()
                }
            }
        }

        constructor(cartItemsResult: CartItemsResult) : this() {
            id = cartItemsResult.product
            notes = cartItemsResult.notes
            count = cartItemsResult.quantity
            guid = cartItemsResult.guid

            cartItemsResult.optionGroups?.let { optionGroups ->
                if (optionGroups.isNotEmpty()) {
                    this.options = optionGroups.map { AuxOptionProduct(it) }.toMutableList()
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other !is AuxMenuProduct) return false

            if (id != other.id) return false

            // A non-empty guid on the receiver decides the match alone. Equal guids return true
            // without comparing count, notes or options, while a null or empty guid falls through
            // to the field checks.
            if (!guid.isNullOrEmpty() && guid != other.guid) return false
            if (!guid.isNullOrEmpty()) return true

            if (count != other.count) return false
            // only compare the first line of notes
            val auxNot1 = if (!notes.isNull()) notes!!.split("\n")[0] else null
            val auxNot2 = if (!other.notes.isNull()) other.notes!!.split("\n")[0] else null

            // When the receiver has no notes, the other side's first line must be null or empty;
            // otherwise the two first lines must be equal.
            if (auxNot1.isNull() && !auxNot2.isNullOrEmpty()) return false
            if (!auxNot1.isNull() && !auxNot1.equals(auxNot2)) return false
            // This check runs one way only: every option group of the other side must have an
            // equal option on the receiver. Extra receiver options still match, and an empty list
            // on the other side always passes.
            if (!options.containsAll(other.options)) return false

            return true
        }

        inner class AuxOptionProduct() {
            var id: Long = 0
            var quantity = 0
            var selectedDetails: MutableList<AuxOptionDetail> = mutableListOf()

            constructor(menuProductOption: MenuProductOption) : this() {
                id =menuProductOption.id
                quantity = menuProductOption.quantity ?: 0

                menuProductOption.details?.let { details ->
                    if (details.isNotEmpty()) {
                        // On the menu side, only details marked selected or with a positive
                        // quantitySelected count as chosen, while the cart-side constructor keeps
                        // every option it is given.
                        selectedDetails = details
                            .filter { it.isSelected || it.quantitySelected > 0 }
                            .map {
                                AuxOptionDetail(it)
                            }.toMutableList()
                    }
                }
            }

            constructor(optionGroupsResult: OptionGroupsResult) : this() {
                id = optionGroupsResult.id
                quantity = optionGroupsResult.amount
                optionGroupsResult.options?.let { options ->
                    if (options.isNotEmpty()) {
                        selectedDetails = options.map { AuxOptionDetail(it) }.toMutableList()
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (other !is AuxOptionProduct) return false

                if (id != other.id) return false

                // Checking containment both ways makes the detail ids equal as sets, ignoring
                // order and duplicates; quantity plays no part in the match.
                if (!selectedDetails.containsAll(other.selectedDetails)) return false
                if (!other.selectedDetails.containsAll(selectedDetails)) return false

                return true
            }

            inner class AuxOptionDetail() {
                var id: Long = 0

                constructor(menuProductOptionDetail: MenuProductOptionDetail) : this() {
                    id = menuProductOptionDetail.id
                }

                constructor(optionsResult: OptionsResult) : this() {
                    id = optionsResult.id
                }

                /**
                 * Details match on id alone.
                 */
                override fun equals(other: Any?): Boolean {
                    if (other !is AuxOptionDetail) return false

                    if (id != other.id) return false

                    return true
                }
            }
        }
    }

    // The menu-side copy is the receiver, so its guid and its option list drive the one-way checks
    // in equals.
    return AuxMenuProduct(menuProduct) == AuxMenuProduct(this)
}
