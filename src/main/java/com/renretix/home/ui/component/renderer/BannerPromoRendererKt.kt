/*
 * Converts a BannerPromo to a SimpleItem, using empty strings for a null title or image.
 */
@file:JvmName("BannerPromoRendererKt")

package com.renretix.home.ui.component.renderer

import com.renretix.home.ui.vo.SimpleItem
import com.renretix.models.models.banner.BannerPromo

fun BannerPromo.asSimpleItem() = SimpleItem(title ?: "", image ?: "", this)
