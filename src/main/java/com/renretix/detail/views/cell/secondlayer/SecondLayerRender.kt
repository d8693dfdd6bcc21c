/*
 * Renderer that creates and binds SecondLayerView cells, handing each new view the view-model
 * support and callbacks it currently holds. initViewModel must be called before the first create,
 * because viewModelSupport is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. Callbacks are passed into the view at creation, so
 * reassigning them here later only changes what views created afterwards receive.
 */
package com.renretix.detail.views.cell.secondlayer

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.detail.entities.enums.SecondLayerError
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.SecondLayerUiModel
import com.renretix.detail.views.viewmodel.ViewModelInject
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport
import javax.inject.Inject

class SecondLayerRender @Inject constructor() :
    ViewRenderer<SecondLayerUiModel, SecondLayerView>(SecondLayerUiModel::class),
    ViewModelInject<ViewModelProvidersSupport> {

    private lateinit var viewModelSupport: ViewModelProvidersSupport
    private var onClickAction: (BaseCategoryUiModel) -> Unit = {}
    private var onError: (SecondLayerError) -> Unit = {}
    private var onMessageError: (String) -> Unit = {}

    /**
     * initViewModel runs on the fresh view first, then the three callbacks are attached, all
     * before the view goes back to the adapter.
     */
    private fun getSecondLayerView(parent: ViewGroup) = SecondLayerView(parent.context).apply {
        initViewModel(viewModelSupport)
        setOnClick(onClickAction)
        setOnError(onError)
        setOnMessageError(onMessageError)
    }

    override fun initViewModel(viewModelSupport: ViewModelProvidersSupport) {
        this.viewModelSupport = viewModelSupport
    }

    fun setOnClick(onClickAction: (BaseCategoryUiModel) -> Unit) {
        this.onClickAction = onClickAction
    }

    fun setOnError(onError: (SecondLayerError) -> Unit) {
        this.onError = onError
    }

    fun setOnMessageError(onMessageError: (String) -> Unit) {
        this.onMessageError = onMessageError
    }

    /**
     * Binding only forwards the model and ignores position. Callbacks are not reattached here;
     * create is the only place that attaches them.
     */
    override fun bind(view: SecondLayerView, model: SecondLayerUiModel, position: Int) = view.bind(model)

    override fun create(parent: ViewGroup) = getSecondLayerView(parent)
}
