package com.renretix.chat.view.customview

/** A chat view whose visibility the view models drive through data binding. */
interface CustomView {
    enum class Visibility { VISIBLE, INVISIBLE, GONE }

    fun changeVisibility(visibility: Visibility?)
}
