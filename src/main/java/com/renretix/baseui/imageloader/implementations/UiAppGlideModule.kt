/*
 * Marks the app's Glide module, from which Glide's annotation processor generates GlideApp.
 */
package com.renretix.baseui.imageloader.implementations

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class UiAppGlideModule : AppGlideModule()
