/*
 * Renders SingleSectionUiModel items as SingleCategoryView cells and forwards their clicks to the
 * renderer's click callback. initViewModel must run before create, because it fills in the
 * lifecycle owner and the SectionViewModel that each new view receives. The repository behind the
 * view model comes lazily from Koin's root scope.
 */
package com.renretix.detail.views.cell.secondlayer.simple

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.detail.businesslogic.viewmodel.SectionViewModel
import com.renretix.detail.entities.ui.BaseSectionUiModel
import com.renretix.detail.entities.ui.SingleSectionUiModel
import com.renretix.detail.views.viewmodel.ViewModelInject
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport

import javax.inject.Inject

import org.koin.core.KoinComponent

class SingleCategoryRender @Inject constructor() : BaseCategoryRender<SingleSectionUiModel, SingleCategoryView>(SingleSectionUiModel::class), ViewModelInject<ViewModelProvidersSupport>, KoinComponent {

    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var viewModel: SectionViewModel

    private val repository: SecondLayerRepository by getKoin().rootScope.inject()

    /**
     * This is an unchecked cast of the last bound model. If the model is not an instance of the
     * requested type, a ClassCastException appears where the result is used, not here.
     */
    override fun <T : BaseSectionUiModel> getModel(): T = model as T

    override fun initViewModel(viewModelSupport: ViewModelProvidersSupport) {
        with(viewModelSupport) {
            lifecycleOwner = currentLifecycleOwner()
            viewModel = create(SectionViewModel::class.java, SectionViewModel.Factory(repository))
        }
    }

    override fun bind(view: SingleCategoryView, model: SingleSectionUiModel, position: Int) {
        this.model = model
        view.bind(model)
    }

    override fun create(parent: ViewGroup): SingleCategoryView {
        return SingleCategoryView(parent.context).apply {
            setViewModel(viewModel, lifecycleOwner)
            setOnClick {
                // The callback is looked up when a click happens, not when the view is made. A
                // later setOnClick on the renderer therefore still reaches views that were already
                // created.
                this@SingleCategoryRender.onClickAction(it)
            }
        }
    }
}
