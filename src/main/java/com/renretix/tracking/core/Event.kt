package com.renretix.tracking.core

import com.renretix.models.extensions.isNull
import com.renretix.tracking.internal.Logger

import java.util.NoSuchElementException

import kotlin.jvm.JvmOverloads

/**
 * An Event instance allows to complete just the information desired to report for a particular event.
 */
@SuppressWarnings("TooGenericExceptionCaught")
class Event internal constructor() : Logger {

    /**
     * Stays null until type() is called, and send() and remove() throw while it is null.
     */
    var type: String? = null
        private set

    val data = mutableMapOf<String, Any?>()

    /**
     * Sets the event name.
     *
     * @param type The name of the event.
     *
     * @return Current Event instance.
     */
    fun type(type: String?): Event {
        this.type = type
        return this
    }

    /**
     * Adds data as [Pair]s to this event instance, where data are tracking properties that indicate
     * more information about this specific tracking interaction. Can be called multiple times for the
     * same event instance.
     *
     * The [Pair.first] is used as the name of the property.
     *
     * @param data A vararg of pairs with data to add to the event.
     *
     * @return Same event instance for chaining calls.
     */
    fun addProperties(vararg data: Pair<String, Any?>): Event {
        // A later pair with the same key overwrites an earlier one, and an empty vararg leaves
        // data unchanged.
        data.forEach { this.data[it.first] = it.second }
        return this
    }

    /**
     * Adds data as a [Map] to this event instance, where data are tracking properties that indicate
     * more information about this specific tracking interaction. Can be called multiple times for
     * the same event instance.
     *
     * Keys are the names of the properties, values are the values of the properties.
     *
     * @param data Map with data to add to the event.
     *
     * @return Same event instance for chaining calls.
     */
    fun addProperties(data: Map<String, Any?>): Event {
        // Existing keys are overwritten by the values in the given map.
        this.data.putAll(data)
        return this
    }

    /**
     * Adds a single property to this event instance.
     *
     * @param key The name of the property.
     * @param value The value of the property.
     *
     * @return Same event instance for chaining calls.
     */
    fun addProperty(key: String, value: Any?): Event {
        this.data[key] = value
        return this
    }

    /**
     * Adds a single property to this event instance, storing the value transformed by [reduce].
     *
     * @param key The name of the property.
     * @param value The value of the property.
     * @param reduce The transformation lambda that will be executed.
     *
     * @return Same event instance for chaining calls.
     */
    fun <T, W>addProperty(key: String, value: T?, reduce: Reduce<T?, W>): Event {
        // The lambda receives the value even when it is null, and only its result is stored.
        this.data[key] = reduce.block.invoke(value)
        return this
    }

    /**
     * Sends this tracking event with its data to the logger.
     *
     * @param remove Boolean indicating whether this event instance should be removed after sending.
     *
     * @throws NoSuchElementException If the event type is null.
     */
    @JvmOverloads
    fun send(remove: Boolean = true) {
        // send and remove lock the same instance, so they never run at the same time on one event.
        synchronized(this) {
            if (type.isNull()) {
                throw NoSuchElementException("Event type must not be null, call type() function.")
            }
            // Resolves to the three-argument send inherited from Logger, not to this method.
            type?.let { send(data, it, remove) }
        }
    }

    /**
     * Removes this event through the logger.
     *
     * @throws NoSuchElementException Event type should be set before removing the event.
     */
    fun remove() {
        synchronized(this) {
            if (type.isNull()) {
                throw NoSuchElementException("Event type must not be null, call type() function.")
            }
            type?.let { remove(it) }
        }
    }

    /**
     * Returns true for a key whose value is null, because only the key is checked.
     */
    fun containsProperty(property: String): Boolean {
        return data.containsKey(property)
    }
}
