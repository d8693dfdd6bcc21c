package com.renretix.detail.entities.ui.header

/**
 * The model a shop detail header is bound with.
 */
abstract class BaseHeaderUiModel
