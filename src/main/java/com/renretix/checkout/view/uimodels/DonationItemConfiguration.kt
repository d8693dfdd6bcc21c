package com.renretix.checkout.view.uimodels

import com.renretix.orderui.view.uimodels.ItemConfiguration

/** Row of the donation widget; the widget loads its own data. */
class DonationItemConfiguration : ItemConfiguration()
