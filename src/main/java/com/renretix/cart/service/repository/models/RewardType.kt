package com.renretix.cart.service.repository.models

/** Kinds of cart reward; Reward.type holds the name. */
enum class RewardType { CASHBACK }
