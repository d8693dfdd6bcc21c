/*
 * Backs a screen of paged categories whose items can expand into sections, and funnels every
 * failure into one secondLayerError stream. initViewModel must be called first: only its first
 * call builds the data source factory from the model, derives the paged categories list through
 * the base class, and hooks the base class network state into the error mediator. Later refresh
 * calls swap the factory's value object and refresh the current data source. Section loads go
 * through repository callbacks, either into the shared sections LiveData, where an empty list
 * becomes EMPTY_SECTION, or into a fresh LiveData per call.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.renretix.baseui.components.paging.model.NetworkState
import com.renretix.baseui.components.paging.viewmodel.BasePagedViewModel
import com.renretix.detail.businesslogic.datasource.SecondLayerDataSource
import com.renretix.detail.businesslogic.datasource.factory.SecondLayerDataSourceFactory
import com.renretix.detail.businesslogic.extensions.asNetworkModel
import com.renretix.detail.businesslogic.extensions.asUiModel
import com.renretix.detail.businesslogic.extensions.asValueObject
import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.detail.entities.enums.SecondLayerError
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.BaseSectionUiModel
import com.renretix.detail.entities.ui.SecondLayerUiModel

class SecondLayerViewModel(private val repository: SecondLayerRepository) : BasePagedViewModel() {

    /**
     * Null until the first initViewModel call, so refresh does nothing before then.
     */
    private var _dataSourceFactory: SecondLayerDataSourceFactory? = null
    private var secondLayerUiModel: SecondLayerUiModel? = null

    var categories: LiveData<PagedList<BaseCategoryUiModel>>? = null
    /**
     * Makes repeated initViewModel calls skip building a second factory and adding the network
     * state source to the mediator again.
     */
    private var initialized = false

    private val _sections: MutableLiveData<Pair<Int, List<BaseSectionUiModel>>> = MutableLiveData()
    private val _secondLayerError = MediatorLiveData<SecondLayerError>()

    val secondLayerError: LiveData<SecondLayerError> = _secondLayerError
    val sections: LiveData<Pair<Int, List<BaseSectionUiModel>>> = _sections

    init {
        // Any emission of the shared sections with an empty list, including the failure path of
        // getSections, becomes EMPTY_SECTION; as with any mediator source, this runs only while
        // secondLayerError has an active observer.
        _secondLayerError.addSource(_sections) { sections ->
            if (sections.second.isEmpty()) {
                _secondLayerError.value = SecondLayerError.EMPTY_SECTION
            }
        }
    }

    fun initViewModel(model: SecondLayerUiModel) {
        // The model is stored on every call, but the factory keeps the value object from the first
        // call until refresh replaces it.
        this.secondLayerUiModel = model
        if (!initialized) {
            initialized = true
            _dataSourceFactory = SecondLayerDataSourceFactory(model.asValueObject(), repository, viewModelScope)
            _dataSourceFactory?.let {
                categories = pagedList(it, PAGE_SIZE, PREFETCH_DISTANCE)
            }
            _dataSourceFactory?.let { initState(it) }
            // Read only after initState has run with the factory; a FAILED status maps to
            // CATALOG_ERROR, and other statuses leave the error untouched.
            networkState?.let {
                _secondLayerError.addSource(it) { state ->
                    if (state.status == NetworkState.Status.FAILED) {
                        _secondLayerError.value = SecondLayerError.CATALOG_ERROR
                    }
                }
            }
        }
    }

    fun refresh(model: SecondLayerUiModel) {
        // The current source is taken before the value object is swapped, and refresh on it runs
        // after the swap; if no source exists yet, only the value object changes.
        val dataSource: SecondLayerDataSource? = _dataSourceFactory?.source?.value
        _dataSourceFactory?.secondLayerVo = model.asValueObject()
        dataSource?.refresh()
    }

    /**
     * The position travels with the result so the observer knows which item the sections belong
     * to; a failure becomes an empty list for that position, which the init mediator reports as
     * EMPTY_SECTION.
     */
    fun getSections(position: Int, item: BaseCategoryUiModel) {
        repository.getSecondLayerSections(
                item.asNetworkModel(),
                { response -> _sections.value = position to response.asUiModel(item.menuId) },
                { _, _, _ ->
                    _sections.value = position to emptyList()
                })
    }

    /**
     * Unlike getSections, each call returns its own LiveData and sets errors directly:
     * EMPTY_SECTION for an empty result, EXPANDED_ERROR on failure, and in both cases the pair is
     * still emitted.
     */
    fun sections(position: Int, item: BaseCategoryUiModel): LiveData<Pair<Int, List<BaseSectionUiModel>>> {
        val data: MutableLiveData<Pair<Int, List<BaseSectionUiModel>>> = MutableLiveData()
        repository.getSecondLayerSections(
                item.asNetworkModel(),
                { response ->
                    val sections = response.asUiModel(item.menuId)
                    if (sections.isEmpty()) {
                        _secondLayerError.value = SecondLayerError.EMPTY_SECTION
                    }
                    data.value = position to sections
                },
                { _, _, _ ->
                    _secondLayerError.value = SecondLayerError.EXPANDED_ERROR
                    data.value = position to emptyList()
                })
        return data
    }

    /**
     * Hands the shared repository to each new instance; any class not assignable from
     * SecondLayerViewModel is rejected with IllegalArgumentException.
     */
    class Factory(private val repository: SecondLayerRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SecondLayerViewModel::class.java)) {
                return SecondLayerViewModel(repository) as T
            } else {
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
        }
    }

    companion object {
        /**
         * Page size and prefetch distance passed to pagedList when categories is built.
         */
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 10
    }
}
