/*
 * Models list-screen states: Initial and HasData carry item lists that default to empty, while
 * Error carries a string resource id that defaults to 0.
 */
package com.renretix.location_flows.view.uimodels

import androidx.annotation.StringRes

sealed class UiListState<E> {
    class Loading<T>() : UiListState<T>()
    class NoData<E>() : UiListState<E>()
    data class Error<E>(@StringRes val errorMsg: Int = 0) : UiListState<E>()
    data class Initial<E>(val data :List<E> = emptyList()) : UiListState<E>()
    data class HasData<E>(val data :List<E> = emptyList()) : UiListState<E>()
}
