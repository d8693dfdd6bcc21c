package com.renretix.checkout.view.uimodels

import com.renretix.orderui.view.uimodels.ItemConfiguration

/** Row of the contactless delivery widget; the widget keeps its own state. */
class ContactLessItemConfiguration : ItemConfiguration()
