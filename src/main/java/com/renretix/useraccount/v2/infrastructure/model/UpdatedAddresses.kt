/*
 * Wrapper holding a list of Address values, with no serialized-name annotations.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.renretix.models.models.location.Address

data class UpdatedAddresses(
    val addresses: List<Address>
)
