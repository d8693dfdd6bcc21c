/*
 * Converts lists of network Vertical models into Room VerticalEntity rows and back, field by
 * field, including the gender enum via matching when mappings.
 */
package com.renretix.servicecore.internal.extensions

import com.renretix.models.models.db.vertical.VerticalEntity
import com.renretix.models.models.db.vertical.VerticalGender
import com.renretix.models.models.filter.shops.Vertical

fun List<Vertical>.asDatabaseModel(): List<VerticalEntity> {
    return this.map {
        // Arguments are positional, so their order must follow the VerticalEntity constructor;
        // swapped fields of the same type would compile silently.
        VerticalEntity(it.id,
                it.position,
                it.icon,
                it.name,
                it.gender.asVerticalGender(),
                it.image,
                it.businessType,
                it.plural,
                it.singular)
    }
}

fun List<VerticalEntity>.asNetworkModel(): List<Vertical> {
    return this.map {
        Vertical(it.id,
                it.position,
                it.icon,
                it.name,
                it.gender.asVerticalGenderEntity(),
                it.image,
                it.businessType,
                it.plural,
                it.singular)
    }
}

/**
 * Exhaustive when with no else: adding a gender constant to either enum breaks compilation until
 * both mappings are extended.
 */
fun Vertical.VerticalGender.asVerticalGender(): VerticalGender = when (this) {
    Vertical.VerticalGender.FEMALE -> VerticalGender.FEMALE
    Vertical.VerticalGender.MALE -> VerticalGender.MALE
}

fun VerticalGender.asVerticalGenderEntity(): Vertical.VerticalGender = when (this) {
    VerticalGender.FEMALE -> Vertical.VerticalGender.FEMALE
    VerticalGender.MALE -> Vertical.VerticalGender.MALE
}
