/*
 * Lists trace owner categories as enum constants, each paired with a display string in value that
 * matches the constant name with spaces in place of underscores.
 */
package com.renretix.logger.businesslogic.util

enum class TraceOwnerEnum(val value: String) {
    APPS_CORE("APPS CORE"),
    PAYMENT("PAYMENT"),
    GROCERIES_AND_SHOPS("GROCERIES AND SHOPS"),
    RESTAURANTS("RESTAURANTS"),
    CART_AND_CHECKOUT("CART AND CHECKOUT"),
    LOCATION("LOCATION"),
    COURIER("COURIER"),
    ORDER_STATUS("ORDER STATUS"),
    NCR("NCR"),
    WALLET("WALLET"),
    VOUCHERS("VOUCHERS"),
    USER_RETENTION_AND_ENGADGEMENT("USER RETENTION AND ENGADGEMENT"),
    ORDER_COMPLETION("ORDER COMPLETION"),
    COSTUMER_SERVICE("COSTUMER SERVICE")
}
