package com.renretix.orderui.view.uimodels

/** Base of the row models that checkout and order screens list (each has its own ViewRenderer). */
abstract class ItemConfiguration
