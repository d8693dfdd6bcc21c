package com.renretix.checkout.businesslogic.entities

/** Whether the user already ordered the same cart recently. */
enum class RecentlyOrderedResponseType { ORDERED, NOT_ORDERED }
