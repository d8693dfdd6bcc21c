/*
 * Four address states with no attached value, so each is told apart only by its name and ordinal.
 */
package com.renretix.models.enums

enum class UserAddressState {
    NONE,HOME,CHECKOUT,CART
}
