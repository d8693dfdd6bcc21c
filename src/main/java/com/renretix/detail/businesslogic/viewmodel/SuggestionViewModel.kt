/*
 * Keeps the state of one shop search: it records the current query and, once onEmpty reports the
 * result, either saves the query as a local suggestion or loads best-seller products as a
 * fallback. Suggestions read from SuggestionsDataSource go into _localSuggestion, which feeds
 * localSuggestion, notifySuggestionChange and, only on its first value, initSuggestion. init
 * should run first, because until model is set shopId is INVALID_SHOP_ID and the saving,
 * best-seller and query paths skip their work. Tracking events are either sent at once or held
 * until the best-seller load finishes.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.entities.tracking.TrackingData
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.SuggestionEnablerUiModel
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel
import com.renretix.detail.entities.vo.SuggestionsVo
import com.renretix.models.extensions.isNull
import com.renretix.models.session.interfaces.SessionDataRepository
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

/**
 * Use case class for handle search functions (init, require, search, saveLastSearch, etc).
 */
class SuggestionViewModel(
    private val sessionDataRepository: SessionDataRepository,
    private val dataSource: SuggestionsDataSource,
    shelveDetailFwfManager: ShelveDetailFwfManager,
    shopDetailExtendedRepository: ShopDetailExtendedRepository,
    trackingManager: ShelveDetailTrackingManager,
) : CommonShelveViewModel(shopDetailExtendedRepository, trackingManager, shelveDetailFwfManager), KoinComponent {

    /**
     * Set by trackSearch for any event other than SearchSuccess or SearchLoaded; it is sent after
     * each best-seller load and is never cleared here, so every later load sends it again.
     */
    private var trackingData: TrackingData? = null

    /**
     * second is the list of stored suggestions; first is the flag returned by the data source,
     * exposed through notifySuggestionChange.
     */
    private val _localSuggestion = MutableLiveData<Pair<Boolean, List<LocalSuggestionUiModel>>>()
    private val _initSuggestion = MediatorLiveData<List<String>>()
    /**
     * first is true when the query returned items and was saved, false when the result was empty.
     */
    private val _lastSearch = MutableLiveData<androidx.core.util.Pair<Boolean, LocalSuggestionUiModel>>()
    private val _bestSellers = MutableLiveData<List<ProductUiModel>>()
    private val _requireSuggestion = MutableLiveData<SuggestionEnablerUiModel?>()

    var currentSearch: LocalSuggestionUiModel? = null
        private set

    /**
     * Changed only through setEnableSuggestion; a search is saved only when this is true.
     */
    private var enableSuggestion = false
    /**
     * Makes SearchLoaded tracked at most once per view model.
     */
    private var searchLoaded = false

    /**
     * Returns INVALID_SHOP_ID (-1) while model is null.
     */
    private val shopId: Long
        get() = model?.shopId ?: INVALID_SHOP_ID

    /**
     * When the no-result flag is off or the shop id is invalid, an empty list is still posted, so
     * observers always get a value; for shop 42 with the flag on, up to 10 best sellers are
     * fetched.
     */
    private fun loadNoResultSuggestions() {
        viewModelScope.launch {
            val shopId = shopId
            val bestSellersProducts =
                if (mNoResultSuggestions && isShopId(shopId)) {
                    // The init data is set before the fetch.
                    dataSource.setInitData(SuggestionsVo(mHidePrice))
                    dataSource.fetchBestSellers(shopId, LIMIT_SUGGESTIONS_PRODUCT)
                } else {
                    emptyList()
                }
            _bestSellers.value = bestSellersProducts
            // The held event is sent with the current search and the products just loaded.
            trackingData?.let { track(it, currentSearch, bestSellersProducts) }
        }
    }

    private fun requireSuggestions(shopId: Long, name: String?, enableSuggestions: Boolean) {
        // A null name becomes an empty string.
        _requireSuggestion.value = SuggestionEnablerUiModel(shopId, name.orEmpty(), enableSuggestions)
    }

    /**
     * Entrypoint for save the new search
     */
    private fun saveLastSearch(newSuggestionItem: LocalSuggestionUiModel) {
        val searchValue = newSuggestionItem.searchQuery
        viewModelScope.launch {
            val shopId = shopId
            if (isEnableSaveSuggestion(searchValue) && isShopId(shopId)) {
                // isEnableSaveSuggestion already required a logged-in user, but !! still throws if
                // the session returns no user id.
                val userId = sessionDataRepository.getUserId()!!
                dataSource.saveLocalSuggestion(userId, newSuggestionItem)

                // After saving, the list is read again with isLogged true and notify false and
                // published to observers.
                _localSuggestion.value =
                    dataSource.getLocalSuggestions(true, userId, shopId, false)
            }
        }
    }

    /**
     * Does nothing when no current search is set; only a non-empty result saves the query.
     */
    private fun saveLastSuggestion(emptyResult: Boolean) {
        currentSearch?.let {
            if (emptyResult) {
                _lastSearch.value = androidx.core.util.Pair(false, it)
            } else {
                _lastSearch.value = androidx.core.util.Pair(true, it)
                saveLastSearch(it)
            }
        }
    }

    @VisibleForTesting
    @CallSuper
    internal suspend fun isEnableSaveSuggestion(searchQuery: String): Boolean {
        // The login state is always requested, before the local flags are checked
        val isLogged = sessionDataRepository.isUserLogged()
        // Example: enabled, query "shoes" and logged in gives true; an empty query gives false
        // even when logged in.
        return enableSuggestion && searchQuery.isNotEmpty() && isLogged
    }

    /**
     * Entrypoint to enable suggestions
     */
    fun setEnableSuggestion(enable: Boolean) {
        enableSuggestion = enable
    }

    /**
     * Entrypoint for save the current search
     */
    fun setSearch(localSuggestionUiModel: LocalSuggestionUiModel) {
        currentSearch = localSuggestionUiModel
    }

    fun setCurrentQuery(query: String) {
        val shopId = shopId
        // Queries set before init are ignored.
        if (isShopId(shopId)) {
            setSearch(LocalSuggestionUiModel(searchQuery = query, shopId = shopId))
        }
    }

    fun init(extra: ShopDetailShelveUiModel) {
        // Sets model, then publishes whether suggestions are required, using the shop id, tag
        // message and whether the screen came from a search.
        model = extra
        requireSuggestions(
            extra.shopId,
            extra.tagMessage(),
            extra.fromSearch(),
        )
    }

    val requireSuggestion: LiveData<SuggestionEnablerUiModel?>
        get() = _requireSuggestion

    val notifySuggestionChange: LiveData<Boolean>
        get() = Transformations.map(_localSuggestion) { it.first }

    val lastSearch: LiveData<androidx.core.util.Pair<Boolean, LocalSuggestionUiModel>>
        get() = _lastSearch

    val localSuggestion: LiveData<Pair<Boolean, List<LocalSuggestionUiModel>>>
        get() = _localSuggestion

    val initSuggestion: LiveData<List<String>> =
        _initSuggestion.apply {
            // Only the first local-suggestion value is taken: it is mapped to query strings, then
            // the source is removed, so later saves do not change initSuggestion.
            addSource(_localSuggestion) { (_, second): Pair<Boolean, List<LocalSuggestionUiModel>> ->
                value = second.map { it.searchQuery }
                removeSource(_localSuggestion)
            }
        }

    private fun isShopId(shopId: Long) = shopId != INVALID_SHOP_ID

    /**
     * Entrypoint for save the last search once the result is known
     * [lastSearch]returns Pair -> [first] indicates when the query returned at least one item
     */
    fun onEmpty(empty: Boolean) {
        // The search is published or saved first; the best-seller fallback runs only for an empty
        // result.
        saveLastSuggestion(empty)
        if (empty) {
            loadNoResultSuggestions()
        }
    }

    /**
     * Fetch local suggestions, only when the screen was opened from a search.
     */
    @JvmOverloads
    fun searchSuggestion(notify: Boolean = true) {
        // Returns when model is null or the screen was not opened from a search.
        if (model?.fromSearch() != true) return

        viewModelScope.launch {
            val isLogged = sessionDataRepository.isUserLogged()
            // Falls back to -1 when there is no user id; the login state is passed beside it.
            val userId = sessionDataRepository.getUserId() ?: -1L
            val shopId = model!!.shopId
            val localSuggestions =
                dataSource.getLocalSuggestions(isLogged, userId, shopId, notify)
            _localSuggestion.setValue(localSuggestions)
            trackSearchLoaded(localSuggestions)
        }
    }

    private fun trackSearchLoaded(localSuggestions: Pair<Boolean, List<LocalSuggestionUiModel>>?) {
        // Example: three stored queries send one SearchLoaded with those three strings; shopId is
        // narrowed with toInt.
        if (!localSuggestions.isNull() && !searchLoaded) {
            val eventTracking = TrackingData.SearchLoaded(
                shopId.toInt(),
                localSuggestions!!.second.map { it.searchQuery },
                false,
            )
            searchLoaded = true
            trackSearch(eventTracking)
        }
    }

    fun trackSearch(data: TrackingData) {
        // SearchSuccess is sent at once with the current search, SearchLoaded at once alone, and
        // any other event is held in trackingData.
        when (data) {
            is TrackingData.SearchSuccess -> track(data, currentSearch)
            is TrackingData.SearchLoaded -> track(data)
            else -> trackingData = data
        }
    }

    val bestSellers: LiveData<List<ProductUiModel>>
        get() = _bestSellers

    companion object {
        private const val INVALID_SHOP_ID = -1L
        const val MAX_ITEMS_DB = 20
        private const val LIMIT_SUGGESTIONS_PRODUCT = 10
    }
}
