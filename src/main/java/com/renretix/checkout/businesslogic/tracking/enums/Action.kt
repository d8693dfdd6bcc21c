/*
 * Each constant's desc is the text that ModalClosed.addAction records as the action property.
 */
package com.renretix.checkout.businesslogic.tracking.enums

internal enum class Action(val desc: String) {
    CLOSE("close"), SHOP_LIST("shop_list"), CANCEL("cancel"), CONTINUE("")
}
