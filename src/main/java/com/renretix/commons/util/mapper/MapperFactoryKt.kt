package com.renretix.commons.util.mapper

/**
 * Maps the type T to V using the object list.
 * @param T that is converted.
 * @param V is mapped from T
 * @throws NullMapException if there isn't a mapper between the mapped objects.
 * @return list of mutated objects V.
 */
inline fun <reified T : Any, reified V> Iterable<T>?.map(vararg args: Any): List<V> {
    // A null receiver yields an empty list without looking up a mapper, so a missing mapper goes
    // unreported here.
    return if (this == null) {
        emptyList()
    } else {
        // The mapper is looked up and given its arguments once, then reused for every element.
        val mapper = MapperFactory.getMapper<T, V>()
        mapper.setArgs(*args)
        this.mapTo(ArrayList<V>()) { mapper.map(it) }
    }
}

/**
 * Maps the type T to V using the object.
 * @param T that is converted.
 * @param V is mapped from T
 * @throws NullMapException if there isn't a mapper between the mapped objects.
 * @return object mutated with type V.
 */
inline fun <reified T : Any, reified V> T.map(vararg args: Any): V {
    return MapperFactory.map<T, V>(this, *args)
}

/**
 * Maps the nullable type T to V using the object.
 * @param T that is converted.
 * @param V is mapped from T
 * @throws NullMapException if there isn't a mapper between the mapped objects.
 * @return object mutated with type V if the receiver T isn't null.
 */
inline fun <reified T : Any, reified V> T?.nullableMap(vararg args: Any): V? {
    // A null receiver returns null before any mapper lookup.
    return if (this == null) {
        null
    } else {
        MapperFactory.map<T, V>(this, *args)
    }
}
