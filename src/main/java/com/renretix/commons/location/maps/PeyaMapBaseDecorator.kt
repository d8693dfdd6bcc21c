/*
 * Forwards every PeyaMap call to the wrapped delegate; subclasses may override chosen members.
 */
package com.renretix.commons.location.maps

import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class PeyaMapBaseDecorator(
    delegate : PeyaMap
) : PeyaMap by delegate, KoinComponent {

    /**
     * Koin resolves this lazily, on first access rather than at construction.
     */
    val modelsFactory: ModelsFactory by inject()
}
