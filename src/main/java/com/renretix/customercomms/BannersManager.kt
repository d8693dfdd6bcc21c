/*
 * Requests banners, news feed items and news feed state for an area from BannersRepository. Each
 * result goes to whichever listener is set when the callback runs, and a null listener drops it.
 * Banners are numbered by position before delivery. The two news feed calls also report failures,
 * passing isSuccess false with empty or false data.
 */
package com.renretix.customercomms

import com.renretix.models.models.banner.BannerPromo
import com.renretix.models.models.newsfeed.NewsFeedItem
import com.renretix.servicecore.repositories.BannersRepository

class BannersManager(private val bannersRepository: BannersRepository) {
    var bannersListener: BannersListener? = null
    var newsFeedBannersListener: NewsFeedBannersListener? = null
    var newsFeedStateListener: NewsFeedStateListener? = null

    fun getBanners(areaId: Long, slotId: Int) {
        // No error callback is passed, so the listener hears only about successful loads.
        bannersRepository.getBanners(areaId, slotId, { bannersResponse ->
            bannersResponse.banners.forEachIndexed() { index, bannersPromo ->
                bannersPromo.firstTime = true
                // Every banner in each fresh response is flagged firstTime, and index is its list
                // position; for example, the third banner gets 2.
                bannersPromo.index = index
            }
            bannersListener?.onBannersSuccess(bannersResponse.banners, slotId)
        })
    }

    fun getNewsFeedBanners(areaId: Long) {
        // Null items become an empty list, so an empty success is told apart from a failure only
        // by the flag.
        bannersRepository.getNewsFeedBanners(areaId, success =  { response ->
            newsFeedBannersListener?.onNewsFeedBanners(response.newsFeedItems ?: arrayListOf(), true)
        } , error= { _, _, _ ->
            newsFeedBannersListener?.onNewsFeedBanners(arrayListOf(), false)
        })
    }

    fun getNewsFeedState(areaId: Long) {
        // On error hasBanners is reported as false, so callers must check isSuccess to tell this
        // apart from a real false.
        bannersRepository.getNewsFeedState(areaId, success =  { hasBanners ->
            newsFeedStateListener?.onNewsFeedState(hasBanners, true)
        } , error= { _, _, _ ->
            newsFeedStateListener?.onNewsFeedState(false, false)
        })
    }

    interface BannersListener {
        fun onBannersSuccess(banners: List<BannerPromo>, slotId: Int)
    }

    interface NewsFeedBannersListener {
        fun onNewsFeedBanners(newsFeedItems: List<NewsFeedItem>, isSuccess: Boolean)
    }

    interface NewsFeedStateListener {
        fun onNewsFeedState(hasBanners: Boolean, isSuccess: Boolean)
    }
}
