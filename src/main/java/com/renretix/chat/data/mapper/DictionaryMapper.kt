package com.renretix.chat.data.mapper

/** The chat mappers, keyed by the pair of classes each one maps from and to. */
interface DictionaryMapper {
    val mapper: Map<Pair<*, *>, Mapper<*, *>>
}
