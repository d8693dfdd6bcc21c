/*
 * Whether a screen has nothing, is loading, has content or has failed.
 */
package com.renretix.review.view.uimodels

enum class ViewState {
    EMPTY,
    LOADING,
    SUCCESS,
    ERROR
}
