package com.renretix.commons.util.mapper

import kotlin.reflect.KClass

class MapperFactory {

    companion object {
        /**
         * @property internalDictionary Its property to save the dictionary.
         * @see dictionaryMappers
         * @see getMapper
         * @see addMappers
         */
        private var internalDictionary: DictionaryMapper? = null

        private var mergedMappers: Map<Pair<KClass<out Any>, KClass<out Any>>, Mapper<out Any, out Any?>>? = null

        /**
         * Function which add the mappers between To and From models in the factory instance.
         * @param dictionary Is the dictionary with the mappers between types
         */
        fun addMappers(dictionary: DictionaryMapper) {
            if (internalDictionary != null) {
                val map = (mergedMappers ?: internalDictionary?.mapper)?.toMutableMap()
                map?.putAll(dictionary.mapper)
                mergedMappers = map
            } else {
                internalDictionary = dictionary
            }
        }

        /**
         * Function which retrieves the list of mappers.
         * @return List of mappers.
         */
        val dictionaryMappers: Map<Pair<KClass<out Any>, KClass<out Any>>, Mapper<out Any, out Any?>>
            get() {
                // Throws IllegalArgumentException until a dictionary has been added, so the empty-map
                // fallback below is never returned.
                require(internalDictionary != null) {
                    "Mappers must be initialized"
                }

                return mergedMappers ?: internalDictionary?.mapper ?: hashMapOf()
            }

        /**
         * Function which recover the mapper between the selected types T and V.
         * @throws NullMapException if there isn't a mapper between T and V.
         * @return The mapper between T and V.
         */
        @Suppress("TYPE_ALIAS", "UNCHECKED_CAST")
        inline fun <reified T : Any, reified V> getMapper(): Mapper<T, V> {
            // The key is the exact pair of reified classes, so a mapper registered for a supertype
            // of T or V is not found.
            return dictionaryMappers[Pair(T::class, V::class)] as? Mapper<T, V>
                ?: throw NullMapException("Mapper can't be found between: ${T::class.java} to ${V::class.java}")
        }

        /**
         * Function which can map types information.
         * @param T value of type T.
         * @param V Mapped type
         * @param args arguments to set in the mapper if is needed.
         * @throws NullMapException if the mapper algorithm cannot be found.
         * @return New value of V type.
         */
        inline fun <reified T : Any, reified V> map(objectToMap: T, vararg args: Any): V {
            val mapper = getMapper<T, V>()
            // The dictionary holds one mapper instance per pair, so these arguments replace those
            // of any earlier call. Passing none clears them.
            mapper.setArgs(*args)
            return mapper.map(objectToMap)
        }
    }
}
