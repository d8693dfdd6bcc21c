/*
 * A selectable sorting choice whose identity rests only on channelKey.
 */
package com.renretix.models.models.filter.shops

import java.io.Serializable

class SortingOption(var name: String?, var isSelected: Boolean, var background: String?, val channelKey: String?) : Serializable {
    companion object {
        private const val serialVersionUID = 2898141605125138058L
    }

    /**
     * Equality ignores name, selection and background: two options with the same channelKey, or
     * both null, are equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        return if (obj !is SortingOption) {
            false
        } else obj.channelKey == channelKey
    }

    override fun hashCode(): Int = channelKey?.hashCode() ?: 0

    /**
     * True only when channelKey is exactly "default"; null gives false.
     */
    fun isDefault() = channelKey?.equals("default") == true
}
