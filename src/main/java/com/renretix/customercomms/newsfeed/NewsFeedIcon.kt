package com.renretix.customercomms.newsfeed

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.appboy.Appboy
import com.appboy.events.FeedUpdatedEvent
import com.appboy.events.IEventSubscriber
import com.renretix.R
import com.renretix.baseui.extensions.setVisible
import com.renretix.customercomms.BannersManager
import com.renretix.tracking.TrackingManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class NewsFeedIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), KoinComponent, BannersManager.NewsFeedStateListener {

    private val bannersManager: BannersManager by inject()
    private var newsFeedIconStateListener: NewsFeedIconStateListener? = null
    private var newsFeedIconModel = NewsFeedIconModel()
    private var brazeSubscriber: IEventSubscriber<FeedUpdatedEvent>?

    interface NewsFeedIconStateListener {
        fun replaceNewsFeedState(newsFeedIconState: String)
    }

    init {
        inflate(context, R.layout.view_news_feed_icon, this)
        bannersManager.newsFeedStateListener = this
        TrackingManager.createEvent(NEWS_FEED_EVENT)
        setVisible(false)
        brazeSubscriber = object : IEventSubscriber<FeedUpdatedEvent> {
            override fun trigger(event: FeedUpdatedEvent) {
                (context as Activity).runOnUiThread {
                    val hasContent = event.feedCards.size > 0
                    val hasUnreadEntry = event.unreadCardCount > 0
                    setNotificationState(hasContent, hasUnreadEntry)
                    trackNewsFeedIconState(getNewsFeedIconState(hasContent, hasUnreadEntry))
                }
            }
        }
    }

    fun setNotificationState(hasContent: Boolean, hasUnread: Boolean) {
        val lottieView = findViewById<LottieAnimationView>(R.id.lottie_view_icon)
        lottieView.clearAnimation()
        lottieView.removeAllAnimatorListeners()
        lottieView.repeatCount = REPEAT_COUNT
        lottieView.alpha = ALPHA_ENABLE
        lottieView.setAnimation(getLottieJson(hasUnread))
        lottieView.addAnimatorListener(getAnimationListener(hasUnread))
        if (hasContent) {
            findViewById<LottieAnimationView>(R.id.lottie_view_icon).playAnimation()
        } else {
            lottieView.alpha = ALPHA_DISABLE
            lottieView.frame = FRAME_DISABLE
        }
        setVisible()
    }

    fun trackNewsFeedIconState(currentNewsFeedState: String) {
        if (currentNewsFeedState != newsFeedIconModel.newsFeedOldState) {
            TrackingManager.getEvent(NEWS_FEED_EVENT).addProperty(PROPERTY_NEWSFEED_STATE, currentNewsFeedState)
            TrackingManager.getEvent(NEWS_FEED_EVENT).send()
            newsFeedIconStateListener?.replaceNewsFeedState(currentNewsFeedState)
        }
    }

    override fun onNewsFeedState(hasBanners: Boolean, isSuccess: Boolean) {
        if (isSuccess) {
            setNotificationState(hasBanners, false)
            trackNewsFeedIconState(getNewsFeedIconState(hasBanners, false))
        }
    }

    fun setNewsFeedIconStateListener(newsFeedIconStateListener: NewsFeedIconStateListener) {
        this.newsFeedIconStateListener = newsFeedIconStateListener
    }

    fun updateState(newsFeedIconModel: NewsFeedIconModel) {
        this.newsFeedIconModel = newsFeedIconModel
        if (isNewsFeedIconEnable()) {
            requestBannersData()
        }
    }

    private fun getBellIcon(isEventEnabled: Boolean): String {
        return if (isEventEnabled) ICON_BELL_UNREAD else ICON_BELL_READ
    }

    private fun getDiscountIcon(isEventEnabled: Boolean): String {
        return if (isEventEnabled) ICON_DISCOUNT_UNREAD else ICON_DISCOUNT_READ
    }

    private fun getAnimationListener(hasUnreadEntry: Boolean): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // NOT IMPLEMENTED HERE
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (hasUnreadEntry && newsFeedIconModel.useDiscountIcon) {
                    findViewById<LottieAnimationView>(R.id.lottie_view_icon).apply {
                        setMinFrame(FRAME_INITIAL)
                    }
                }
                findViewById<LottieAnimationView>(R.id.lottie_view_icon).apply {
                    repeatCount = LottieDrawable.INFINITE
                }
                findViewById<LottieAnimationView>(R.id.lottie_view_icon).playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {
                // NOT IMPLEMENTED HERE
            }

            override fun onAnimationStart(animation: Animator?) {
                // NOT IMPLEMENTED HERE
            }
        }
    }

    private fun getLottieJson(hasUnreadEntry: Boolean): String {
        return if (newsFeedIconModel.useDiscountIcon) {
            getDiscountIcon(hasUnreadEntry)
        } else {
            getBellIcon(hasUnreadEntry)
        }
    }

    fun getNewsFeedIconState(hasContent: Boolean, hasUnread: Boolean): String {
        var newsFeedState = BUTTON_STATE_DISABLED_EMPTY
        if (hasContent) {
            newsFeedState = BUTTON_STATE_ENABLED_NOT_EMPTY
            if (hasUnread) {
                newsFeedState = BUTTON_STATE_ENABLED_WITH_NEW
            }
        }
        return newsFeedState
    }

    private fun isNewsFeedIconEnable(): Boolean {
        return newsFeedIconModel.isWhiteLabel && newsFeedIconModel.isNewsFeedEnable
    }

    private fun requestBannersData() {
        if (newsFeedIconModel.useBannerService) {
            newsFeedIconModel.areaId?.let { bannersManager.getNewsFeedState(it) }
        } else {
            subscribeToBraze()
        }
    }

    private fun subscribeToBraze() {
        Appboy.getInstance(context).run {
            removeSingleSubscription(brazeSubscriber, FeedUpdatedEvent::class.java)
            subscribeToFeedUpdates(brazeSubscriber)
            requestFeedRefresh()
        }
    }

    companion object {
        private const val ICON_BELL_READ = "lottie/icon_bell_off.json"
        private const val ICON_BELL_UNREAD = "lottie/icon_bell_on.json"
        private const val ICON_DISCOUNT_READ = "lottie/icon_discount_off.json"
        private const val ICON_DISCOUNT_UNREAD = "lottie/icon_discount_on.json"
        private const val ALPHA_DISABLE = 0.3f
        private const val ALPHA_ENABLE = 1f
        private const val FRAME_DISABLE = 0
        private const val FRAME_INITIAL = 100
        private const val REPEAT_COUNT = 0
        private const val NEWS_FEED_EVENT = "newsfeed_notification_shown"
        private const val PROPERTY_NEWSFEED_STATE = "newsfeedState"
        private const val BUTTON_STATE_ENABLED_WITH_NEW = "newsfeed_enabled_with_new"
        private const val BUTTON_STATE_ENABLED_NOT_EMPTY = "newsfeed_enabled_not_empty"
        private const val BUTTON_STATE_DISABLED_EMPTY = "newsfeed_disabled_empty"
    }
}
