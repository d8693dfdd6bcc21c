/*
 * Converts vertical records between the network Vertical used in home, the database VerticalEntity
 * and the shared filter.shops.Vertical, in both directions for each pair. Every field is copied
 * one to one except gender, which each model types with its own enum, so each converter routes
 * gender through one of the four gender mappers below. The list versions map element by element,
 * keeping order and size, and an empty list yields an empty list.
 */
package com.renretix.home.extension

import com.renretix.home.enums.VerticalGender
import com.renretix.home.network.Vertical
import com.renretix.models.models.db.vertical.VerticalEntity
import com.renretix.models.models.db.vertical.VerticalGender as VerticalGenderModel

/**
 * Used to store fetched verticals; gender goes from the home enum to the database gender type
 * through asVerticalGender.
 */
fun List<Vertical>.asDatabaseModel(): List<VerticalEntity> {
    return map {
        VerticalEntity(
            id = it.id,
            position = it.position,
            icon = it.icon,
            name = it.name,
            gender = it.gender.asVerticalGender(),
            image = it.image,
            businessType = it.businessType,
            plural = it.plural,
            singular = it.singular,
        )
    }
}

/**
 * Inverse of asDatabaseModel: gender comes back through asVerticalGenderEntity, and all other
 * fields keep their values.
 */
fun List<VerticalEntity>.asNetworkModel(): List<Vertical> {
    return map {
        Vertical(
            id = it.id,
            position = it.position,
            icon = it.icon,
            name = it.name,
            gender = it.gender.asVerticalGenderEntity(),
            image = it.image,
            businessType = it.businessType,
            plural = it.plural,
            singular = it.singular,
        )
    }
}

/**
 * Lifts the shared filter model into the network Vertical; SwimLaneExtensions calls this before
 * attaching a vertical to swimlane extras.
 */
fun com.renretix.models.models.filter.shops.Vertical.asNewModel(): Vertical {
    return Vertical(
        id = id,
        position = position,
        icon = icon,
        name = name,
        gender = gender.asOldVerticalGenderEntity(),
        image = image,
        businessType = businessType,
        plural = plural,
        singular = singular,
    )
}

fun List<com.renretix.models.models.filter.shops.Vertical>.asNewNetworkModel(): List<Vertical> {
    return map { it.asNewModel() }
}

fun Vertical.asOldNetworkModel(): com.renretix.models.models.filter.shops.Vertical {
    return com.renretix.models.models.filter.shops.Vertical(
        id = id,
        position = position,
        icon = icon,
        name = name,
        gender = gender.asOldVerticalGender(),
        image = image,
        businessType = businessType,
        plural = plural,
        singular = singular,
    )
}

fun VerticalGender.asOldVerticalGender(): com.renretix.models.models.filter.shops.Vertical.VerticalGender {
    // The when has no else branch, so a gender added to the source type needs a branch here or
    // this expression stops compiling; the same holds for the three mappers below.
    return when (this) {
        VerticalGender.FEMALE -> com.renretix.models.models.filter.shops.Vertical.VerticalGender.FEMALE
        VerticalGender.MALE -> com.renretix.models.models.filter.shops.Vertical.VerticalGender.MALE
    }
}

fun com.renretix.models.models.filter.shops.Vertical.VerticalGender.asOldVerticalGenderEntity(): VerticalGender {
    return when (this) {
        com.renretix.models.models.filter.shops.Vertical.VerticalGender.FEMALE -> VerticalGender.FEMALE
        com.renretix.models.models.filter.shops.Vertical.VerticalGender.MALE -> VerticalGender.MALE
    }
}

fun VerticalGender.asVerticalGender(): VerticalGenderModel {
    return when (this) {
        VerticalGender.FEMALE -> VerticalGenderModel.FEMALE
        VerticalGender.MALE -> VerticalGenderModel.MALE
    }
}

fun VerticalGenderModel.asVerticalGenderEntity(): VerticalGender {
    return when (this) {
        VerticalGenderModel.FEMALE -> VerticalGender.FEMALE
        VerticalGenderModel.MALE -> VerticalGender.MALE
    }
}

fun List<Vertical>.asOldNetworkModel(): List<com.renretix.models.models.filter.shops.Vertical> {
    return map { it.asOldNetworkModel() }
}
