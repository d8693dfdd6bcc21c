package com.renretix.models.models.filter.shops

/**
 * List of different verticals types and their respective IDs.
 *
 * @param id The ID of the vertical type.
 */
enum class VerticalType(internal val id: String) {
    /**
     * Each id matches its constant's name exactly; Vertical.isThis compares businessType against
     * it case-sensitively.
     */
    RESTAURANT("RESTAURANT"),
    GROCERIES("GROCERIES"),
    PHARMACY("PHARMACY"),
    DRINKS("DRINKS"),
    PETS("PETS"),
    SHOP("SHOP"),
    COFFEE("COFFEE"),
    FLOWERS("FLOWERS"),
    COURIER("COURIER"),
    ;
}
