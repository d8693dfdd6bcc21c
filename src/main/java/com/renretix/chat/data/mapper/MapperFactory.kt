/*
 * Holds one registry, shared across the process, of Mapper instances keyed by a (source class,
 * target class) pair. initializeMappers stores a DictionaryMapper, the lazy dictionary reads its
 * mapper map on first access, and the reified helpers look up a mapper using the caller's type
 * arguments and cast it.
 */
package com.renretix.chat.data.mapper

@Suppress("UNCHECKED_CAST")
class MapperFactory {
    companion object {
        private var internalDictionary: DictionaryMapper? = null

        // Mappers keyed by (source class, target class)
        @JvmStatic
        val dictionary by lazy { getDictionaryMappers() }

        private fun getDictionaryMappers(): Map<Pair<*, *>, Mapper<*, *>> {
            // Reading dictionary before initializeMappers has run fails here with
            // IllegalArgumentException.
            require(internalDictionary != null) { "Mappers must be initialized" }
            return internalDictionary?.mapper ?: hashMapOf()
        }

        @JvmStatic
        fun initializeMappers(dictionary: DictionaryMapper) {
            // Only the first call stores a dictionary, and later calls are ignored.
            if (!isInitialized()) {
                internalDictionary = dictionary
            }
        }

        fun isInitialized() = internalDictionary != null

        /**
         * For example, getMapper<Member, MemberDomain>() looks up Pair(Member::class,
         * MemberDomain::class). The cast is unchecked because the map holds star-projected
         * mappers.
         */
        inline fun <reified T : Any, reified V : Any> getMapper(): Mapper<T, V> {
            require(Pair(T::class, V::class) in dictionary) { "Missing mapper for ${T::class} to ${V::class}" }
            return dictionary[Pair(T::class, V::class)] as Mapper<T, V>
        }

        inline fun <reified T : Any, reified V : Any> map(objectToMap: T, args: List<Any>? = null): V =
            getMapper<T, V>().map(objectToMap, args)
    }
}
