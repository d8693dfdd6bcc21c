/*
 * One option, hidePrice, which is false unless a caller sets it.
 */
package com.renretix.detail.entities.vo

data class SuggestionsVo(val hidePrice: Boolean = false)
