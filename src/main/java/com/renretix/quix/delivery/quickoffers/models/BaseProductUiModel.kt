package com.renretix.quix.delivery.quickoffers.models

/**
 * An item of the quick offers list.
 */
abstract class BaseProductUiModel
