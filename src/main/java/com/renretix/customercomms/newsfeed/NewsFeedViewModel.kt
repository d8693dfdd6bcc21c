/*
 * Fetches news feed banners through BannersManager and turns them into a flat list that is handed
 * to the view by callback. init registers this model as the manager's listener, getNewsFeedItems
 * requests banners for the current search area, and the manager answers through onNewsFeedBanners.
 * That method stamps tracking indexes on each banner, flattens the categories and reports whether
 * there is content to show.
 */
package com.renretix.customercomms.newsfeed

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.customercomms.BannersManager
import com.renretix.models.models.newsfeed.NewsFeedItem
import com.renretix.models.models.shopping.CurrentState

class NewsFeedViewModel : BaseViewModel(), BannersManager.NewsFeedBannersListener {

    private val bannersManager by lazy { getKoin().get<BannersManager>() }
    private val currentState by lazy { getKoin().get<CurrentState>() }
    val newsFeedTrackingHandler by lazy { getKoin().get<NewsFeedGTMHandler>() }

    /**
     * Must be assigned before any banners arrive, or the callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onNewsFeedBanners: (List<Any>, Boolean) -> Unit

    private fun existContentToShow(newsFeedItems: List<NewsFeedItem>): Boolean {
        // Only the first category is checked, so later categories that have banners do not count.
        return newsFeedItems.isNotEmpty() && newsFeedItems[0].banners.isNotEmpty()
    }

    private fun getNewsFeedModels(newsFeedItems: List<NewsFeedItem>): List<Any> {
        val newsFeedAdapterItems = arrayListOf<Any>()
        // Two categories holding 2 and 1 banners give five entries: the first-flagged header,
        // banner, banner, a plain header, banner.
        newsFeedItems.forEachIndexed { index, it ->
            newsFeedAdapterItems.add(NewsFeedCategoryModel(it.categoryId, it.categoryName, index == 0))
            newsFeedAdapterItems.addAll(it.banners)
        }
        return newsFeedAdapterItems
    }

    private fun setUpTrackingData(newsFeedItems: List<NewsFeedItem>): List<NewsFeedItem> {
        newsFeedItems.forEachIndexed { indexCategory, newsFeedItem ->
            newsFeedItem.banners.forEachIndexed { indexBanner, newsFeedBanner ->
                newsFeedBanner.bannerIndex = indexBanner
                newsFeedBanner.categoryIndex = indexCategory
            }
        }
        return newsFeedItems
    }

    fun getNewsFeedItems() {
        // No request is made when there is no search info.
        currentState.searchInfo?.let {
            bannersManager.getNewsFeedBanners(it.areaId.toLong())
        }
    }

    fun init() {
        bannersManager.newsFeedBannersListener = this
    }

    override fun onCleared() {
        // The identity check clears the listener only while it is still this instance, so a
        // listener set by another instance stays in place.
        if (bannersManager.newsFeedBannersListener === this) {
            bannersManager.newsFeedBannersListener = null
        }
        super.onCleared()
    }

    override fun onNewsFeedBanners(newsFeedItems: List<NewsFeedItem>, isSuccess: Boolean) {
        setUpTrackingData(newsFeedItems)
        onNewsFeedBanners(getNewsFeedModels(newsFeedItems), (isSuccess && existContentToShow(newsFeedItems)))
    }
}
