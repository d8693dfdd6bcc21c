/*
 * Content configuration holding the images for before and after an action.
 */
package com.renretix.challenges.domain.entities

data class Configuration(
    val images: Images
)
