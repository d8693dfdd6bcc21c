package com.renretix.checkout.view.uimodels

import com.renretix.orderui.view.uimodels.ItemConfiguration

/** Row of the tips widget; the widget loads its own data. */
class TipsItemConfiguration : ItemConfiguration()
