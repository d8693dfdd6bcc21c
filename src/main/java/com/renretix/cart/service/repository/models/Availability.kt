package com.renretix.cart.service.repository.models

/** Availability of a cart line; CartItemsResult.availability holds the name. */
enum class Availability { YES, NO }
