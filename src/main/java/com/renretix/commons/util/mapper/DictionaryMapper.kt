package com.renretix.commons.util.mapper

import kotlin.reflect.KClass

/**
 * The mappers a module hands to MapperFactory, keyed by the pair of classes each one maps from and to.
 */
interface DictionaryMapper {
    val mapper: Map<Pair<KClass<out Any>, KClass<out Any>>, Mapper<out Any, out Any?>>
}
