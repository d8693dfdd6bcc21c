package com.renretix.cart.service.repository.type

/** Which pre-order times service to ask: V1 (preorder times) or V2 (times for pre-order). */
enum class PreOrderVersion { V1, V2 }
