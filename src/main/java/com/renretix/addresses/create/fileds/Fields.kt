package com.renretix.addresses.create.fileds

/**
 * The fields an address form may hold; NONE marks a field of no type.
 */
enum class Fields {
    NONE,
    ALIAS,
    STREET_TYPE,
    STREET,
    NUMBER,
    COMPLEMENT,
    CORNER,
    CITY,
    NEIGHBORHOOD,
    PHONE,
    NOTES
}
