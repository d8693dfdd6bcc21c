/*
 * Immutable product record; as a data class it is compared, hashed and copied by value over all
 * nineteen properties.
 */
package com.renretix.productlist.businesslogic.entities

/**
 * Every property defaults to an empty string, zero or false, so Product() can be built with no
 * arguments.
 */
data class Product(
    val image: String = "",
    val modelVersion: Int = 0,
    val rating: Int = 0,
    val description: String = "",
    val index: Int = 0,
    val isPriceFrom: Boolean = false,
    val applyDiscount: Boolean = false,
    val hasCustomPhoto: Boolean = false,
    val enabled: Boolean = false,
    val lastUpdated: String = "",
    val dateCreated: String = "",
    val hidesPrice: Boolean = false,
    val integrationCode: String = "",
    val isDeleted: Boolean = false,
    val requiresAgeCheck: Boolean = false,
    val price: Double = 0.0,
    val name: String = "",
    val id: Long = 0,
    val prescriptionBehaviour: String = "",
)
