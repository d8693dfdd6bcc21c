/*
 * Base for partner use cases, holding shared paging defaults: offset 0, max 50.
 */
package com.renretix.shoplist.businesslogic.usecases

abstract class PickUpUseCase {
    companion object {
        const val DEFAULT_OFFSET = 0
        internal val DEFAULT_MAX: Int? = 50
    }
}
