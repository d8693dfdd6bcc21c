/*
 * Renders SectionUiModel items as CollapseCategoryView cells. initViewModel must run first: it
 * takes the lifecycle owner and builds a SectionViewModel over a repository from Koin, and create
 * then passes both to each new view. bind records the latest model and pushes it into the view.
 */
package com.renretix.detail.views.cell.secondlayer.collapse

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.detail.businesslogic.viewmodel.SectionViewModel
import com.renretix.detail.entities.ui.BaseSectionUiModel
import com.renretix.detail.entities.ui.SectionUiModel
import com.renretix.detail.views.cell.secondlayer.simple.BaseCategoryRender
import com.renretix.detail.views.viewmodel.ViewModelInject
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport

import javax.inject.Inject

import org.koin.core.KoinComponent

class CollapseCategoryRender @Inject constructor() :
    BaseCategoryRender<SectionUiModel, CollapseCategoryView>(SectionUiModel::class),
    ViewModelInject<ViewModelProvidersSupport>,
    KoinComponent {

    /**
     * Both fields are set only in initViewModel, and create reads them, so calling create before
     * initViewModel throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var viewModel: SectionViewModel

    /**
     * Resolved lazily from Koin's root scope on first access, which happens inside initViewModel
     * when the factory is built.
     */
    private val repository: SecondLayerRepository by getKoin().rootScope.inject()

    override fun <T : BaseSectionUiModel> getModel(): T = model as T

    override fun initViewModel(viewModelSupport: ViewModelProvidersSupport) {
        with(viewModelSupport) {
            lifecycleOwner = currentLifecycleOwner()
            viewModel = create(SectionViewModel::class.java, SectionViewModel.Factory(repository))
        }
    }

    override fun bind(view: CollapseCategoryView, model: SectionUiModel, position: Int) {
        // One renderer binds many views, so model always holds the most recently bound item, and
        // that is what getModel returns.
        this.model = model
        view.bind(model)
    }

    override fun create(parent: ViewGroup): CollapseCategoryView {
        return CollapseCategoryView(parent.context).apply {
            setViewModel(viewModel, lifecycleOwner)
        }
    }
}
