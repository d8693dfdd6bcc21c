/*
 * Base view for a second-layer cell that stores caller-supplied callbacks and routes item clicks,
 * age-validation requests and errors to them. Subclasses raise errors through notifyError. That
 * sends the message callback text resolved from the error, then passes the typed error to the
 * error callback. Every callback starts as a no-op, so events that arrive before setup are
 * silently dropped.
 */
package com.renretix.detail.views.cell.secondlayer

import android.content.Context
import android.util.AttributeSet
import com.renretix.baseui.components.adapters.FrameLayoutWithErrorDataBinding
import com.renretix.detail.databinding.LayoutSecondLayerViewBinding
import com.renretix.detail.entities.enums.SecondLayerError
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.SecondLayerUiModel
import com.renretix.detail.views.adapter.viewholder.SecondLayerItemOnClick
import com.renretix.detail.views.viewmodel.ViewModelInject
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport

abstract class BaseSecondLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayoutWithErrorDataBinding<SecondLayerUiModel, BaseCategoryUiModel, LayoutSecondLayerViewBinding, SecondLayerError>(
    context,
    attrs,
    defStyleAttr,
),
    ViewModelInject<ViewModelProvidersSupport>,
    SecondLayerItemOnClick<BaseCategoryUiModel> {

    /**
     * Both onShow and onAgeValidationRequired forward to this same action, so the receiver must
     * tell the two cases apart from the category alone.
     */
    private var onClickAction: (BaseCategoryUiModel) -> Unit = {}
    private var onError: (SecondLayerError) -> Unit = {}
    private var onErrorMessage: (String) -> Unit = {}

    private fun notifyMessageError(message: String) {
        onErrorMessage(message)
    }

    /**
     * The message callback gets the localized text before the typed callback gets the raw error.
     * For example, EMPTY_SECTION delivers the empty-section string first, then
     * onError(EMPTY_SECTION).
     */
    protected fun notifyError(error: SecondLayerError) {
        notifyMessageError(context.getMessage(error))
        onError(error)
    }

    override fun setOnClick(onClickAction: (BaseCategoryUiModel) -> Unit) {
        this.onClickAction = onClickAction
    }

    override fun setOnError(onError: (SecondLayerError) -> Unit) {
        this.onError = onError
    }

    /**
     * Calling this with no argument resets the message callback to a no-op.
     */
    fun setOnMessageError(error: (String) -> Unit = {}) {
        onErrorMessage = error
    }

    override fun onAgeValidationRequired(category: BaseCategoryUiModel) {
        onClickAction(category)
    }

    override fun onShow(item: BaseCategoryUiModel) {
        onClickAction(item)
    }
}
