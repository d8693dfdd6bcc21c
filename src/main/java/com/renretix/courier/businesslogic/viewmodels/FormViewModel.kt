package com.renretix.courier.businesslogic.viewmodels

import com.renretix.baseui.viewmodel.BaseViewModel

/** The view model of the native courier form, which holds no state of its own yet. */
class FormViewModel : BaseViewModel()
