/*
 * Koin module that registers PickUpNavigationController, so each request builds a fresh PickUpNav
 * through pickUpNavFactory.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.navigation.controller.PickUpNavigationController
import org.koin.dsl.module

internal val navigationModule =
    module {
        factory<PickUpNavigationController>(definition = pickUpNavFactory)
    }
