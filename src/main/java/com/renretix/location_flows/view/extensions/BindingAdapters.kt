/*
 * Data binding adapters that set the visibility of content, loading, error and empty views from a
 * UiState or UiListState, with each adapter showing its view only for one matching state subtype.
 * The list variants take a nullable state. A null state matches no subtype, so every such view is
 * hidden, and the error text is cleared and set to GONE.
 */
package com.renretix.location_flows.view.extensions

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.renretix.baseui.extensions.setVisible
import com.renretix.location_flows.view.uimodels.UiListState
import com.renretix.location_flows.view.uimodels.UiState
import com.renretix.models.extensions.empty

@BindingAdapter("bind:uiState")
fun View.setUiStateForLoadedContent(uiState: UiState) {
    this.setVisible(uiState is UiState.HasData)
}

/**
 * This adapter shares its attribute with the View one above, and data binding picks the more
 * specific ProgressBar adapter, so a bound spinner shows only while the state is Loading.
 */
@BindingAdapter("bind:uiState")
fun ProgressBar.setUiStateForLoading(uiState: UiState) {
    this.setVisible(uiState is UiState.Loading)
}

@BindingAdapter("bind:errorState")
fun View.setUiStateForErrorView(uiState: UiState) {
    this.setVisible(uiState is UiState.Error)
}

@BindingAdapter("bind:errorTextState")
fun TextView.setUiStateForErrorText(uiState: UiState) {
    // Text and visibility are chosen together so that no stale message stays behind a hidden view.
    // An Error state resolves its errorMsg string resource and shows it; any other state clears
    // the text and collapses the view.
    val (text: String, visibility: Int) = if (uiState is UiState.Error) {
        context.getString(uiState.errorMsg) to View.VISIBLE
    } else {
        String.empty() to View.GONE
    }
    this.text = text
    this.visibility = visibility
}

@BindingAdapter("bind:emptyState")
fun View.setUiStateForEmptyView(uiState: UiState) {
    this.setVisible(uiState is UiState.NoData)
}

@BindingAdapter("bind:uiListState")
fun <E> View.setUiListStateForLoadedContent(uiListState: UiListState<E>?) {
    this.setVisible(uiListState is UiListState.HasData)
}

@BindingAdapter("bind:uiListState")
fun <E> ProgressBar.setUiListStateForLoading(uiListState: UiListState<E>?) {
    this.setVisible(uiListState is UiListState.Loading)
}

@BindingAdapter("bind:errorListState")
fun <E> View.setUiListStateForErrorView(uiState: UiListState<E>?) {
    this.setVisible(uiState is UiListState.Error)
}

@BindingAdapter("bind:errorTextListState")
fun <E> TextView.setUiListStateForErrorText(uiState: UiListState<E>?) {
    val (text: String, visibility: Int) = if (uiState is UiListState.Error) {
        context.getString(uiState.errorMsg) to View.VISIBLE
    } else {
        String.empty() to View.GONE
    }
    this.text = text
    this.visibility = visibility
}

@BindingAdapter("bind:emptyListState")
fun <E> View.setUiListStateForEmptyView(uiListState: UiListState<E>?) {
    this.setVisible(uiListState is UiListState.NoData)
}
