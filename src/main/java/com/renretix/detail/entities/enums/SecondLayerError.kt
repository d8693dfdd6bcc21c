/*
 * Four constant error kinds of the second layer, with no data attached.
 */
package com.renretix.detail.entities.enums

enum class SecondLayerError {
    EMPTY_CATALOG,
    EMPTY_SECTION,
    CATALOG_ERROR,
    EXPANDED_ERROR,
}
