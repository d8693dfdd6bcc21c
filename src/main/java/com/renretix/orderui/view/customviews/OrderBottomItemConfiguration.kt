package com.renretix.orderui.view.customviews

import com.renretix.orderui.view.uimodels.ItemConfiguration

/** The closing row of an order ticket; it carries no data of its own. */
class OrderBottomItemConfiguration : ItemConfiguration()
