/*
 * Exposes a Google Maps indoor level through the commons IndoorLevel interface, and activate, name
 * and shortName each forward directly to the wrapped level.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper

internal class IndoorLevel(override var original: com.google.android.gms.maps.model.IndoorLevel) :
        Wrapper<com.google.android.gms.maps.model.IndoorLevel>(original),
        com.renretix.commons.location.maps.model.IndoorLevel {

    override fun activate() {
        original.activate()
    }

    override val name: String
        get() = original.name

    override val shortName: String
        get() = original.shortName
}
