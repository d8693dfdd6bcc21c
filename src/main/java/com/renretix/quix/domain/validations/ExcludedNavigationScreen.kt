package com.renretix.quix.domain.validations

/**
 * Fragments that are not screens of their own, so QuixLauncher keeps them out of the navigation
 * stack: the offers sheet itself and the image loader's headless fragment.
 */
internal val excludedNavigationScreen = listOf("QuixBottomDialog", "SupportRequestManagerFragment")
