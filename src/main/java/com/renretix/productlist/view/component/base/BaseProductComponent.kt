package com.renretix.productlist.view.component.base

import android.view.ViewGroup
import com.renretix.productlist.view.uimodels.BaseItemUiModel

/** Base product component */
internal abstract class BaseProductComponent<T: BaseItemUiModel>(container: ViewGroup, attachToRoot: Boolean = true): UiComponent<T, BaseProductView<T>>(container, attachToRoot)
