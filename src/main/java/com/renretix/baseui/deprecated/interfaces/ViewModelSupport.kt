package com.renretix.baseui.deprecated.interfaces

import com.renretix.baseui.viewmodel.BaseViewModelContract

/**
 * The MVP screens' name for a screen that hands out view models.
 */
interface ViewModelSupport : BaseViewModelContract
