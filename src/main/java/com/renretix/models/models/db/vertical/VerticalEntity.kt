/*
 * Defines the Room row stored in table_vertical, keyed by id, with gender converted through
 * VerticalConverter. Equality and hashing look only at businessType, so two rows with different
 * ids but the same businessType count as equal. The two UI flags in the body are not persisted and
 * are left out of equals and toString.
 */
package com.renretix.models.models.db.vertical

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.renretix.models.extensions.empty
import java.io.Serializable

@Entity(tableName = "table_vertical")
@TypeConverters(value = [VerticalConverter::class])
data class VerticalEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "position")
    var position: String = "0",
    @ColumnInfo(name = "icon")
    var icon: String = String.empty(),
    @ColumnInfo(name = "name")
    var name: String = String.empty(),
    @ColumnInfo(name = "gender")
    var gender: VerticalGender = VerticalGender.MALE,
    @ColumnInfo(name = "image")
    var image: String = String.empty(),
    @ColumnInfo(name = "businessType")
    var businessType: String = "RESTAURANT",
    @ColumnInfo(name = "plural")
    var plural: String = "locales",
    @ColumnInfo(name = "singular")
    var singular: String = "local"
) : Serializable {

    @Ignore
    var isAnimate: Boolean = false

    @Ignore
    var isSelected: Boolean = false

    /**
     * Null or a non-VerticalEntity yields null here, which never equals the non-null businessType,
     * so the result is false.
     */
    override fun equals(other: Any?): Boolean {
        return businessType == (other as? VerticalEntity)?.businessType
    }

    /**
     * Matches equals, so sets and maps keep one entry per businessType.
     */
    override fun hashCode(): Int {
        return businessType.hashCode()
    }

    override fun toString(): String {
        return "VerticalEntity(id=$id, position=$position, icon=$icon, name=$name, gender=$gender, image=$image, businessType=$businessType, plural=$plural, singular=$singular)"
    }

    fun isBusinessType(type: String): Boolean {
        return businessType == type
    }

    companion object {
        @JvmStatic
        fun getFakeVerticalEntity(): VerticalEntity {
            // All other fields take their defaults, so businessType is "RESTAURANT" and gender is
            // MALE.
            return VerticalEntity(id = 1)
        }
    }
}
