/*
 * Routes click events from the shared RxBus to a single ShopListRxEventsCallback for the shop
 * list. subscribe registers one consumer on the bus and stores the callback. The consumer checks
 * each event's type and calls the matching callback method, and unSubscribe disposes the bus
 * subscription. Events of other types are ignored, and every callback call is null-checked, so
 * nothing is delivered while no callback is set.
 */
package com.renretix.shoplist.ui.presenter.managers

import com.renretix.listadapters.homerestaurantlistadapter.viewholders.cuisines.CuisineItemViewHolder
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct.ClickAnyProductEvent
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct.ClickFPEvent
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.BaseOrderInProgressViewHolder
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners.LastPartnersViewHolder
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners.PartnersViewHolder
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.repeatorder.RepeatOrderPageViewHolder
import com.renretix.services.core.RxBus
import com.renretix.shoplist.ui.presenter.callbacks.ShopListRxEventsCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ShopListRxEventsManager @Inject constructor() {

    /**
     * Holds the current bus subscription; subscribe overwrites it, and unSubscribe disposes it.
     */
    private var disposable: Disposable? = null

    private var callback: ShopListRxEventsCallback? = null

    private fun getSubscribe(): Consumer<Any> {
        return object : Consumer<Any> {

            /**
             * The four click types are checked as an else-if chain, so at most one of them is
             * notified, while the cuisine and partner checks run on every event regardless.
             */
            override fun accept(o: Any) {
                if (o is ClickFPEvent) {
                    notifyClickedFeatureProduct(o)
                } else if (o is ClickAnyProductEvent) {
                    notifyClickedAnyProduct(o)
                } else if (o is RepeatOrderPageViewHolder.ClickRepeatOrderEvent) {
                    notifyClickedRepeatOrder(o)
                } else if (o is BaseOrderInProgressViewHolder.ClickOrderInProgressEvent) {
                    notifyClickedOrderInProgress(o)
                }
                controlCuisinesEvents(o)
                controlPartnersEvents(o)
            }
        }
    }

    /**
     * Passes the event's six fields unchanged, in the same order that onFeaturedProductClicked
     * receives them.
     */
    private fun notifyClickedAnyProduct(clickAnyProductEvent: ClickAnyProductEvent) {
        callback?.onAnyProductClicked(
            clickAnyProductEvent.featuredProduct,
            clickAnyProductEvent.touchedZone,
            clickAnyProductEvent.count,
            clickAnyProductEvent.position,
            clickAnyProductEvent.discountTrack,
            clickAnyProductEvent.trackingSwimlane
        )
    }

    private fun notifyClickedFeatureProduct(clickEvent: ClickFPEvent) {
        callback?.onFeaturedProductClicked(
            clickEvent.featuredProduct,
            clickEvent.touchedZone,
            clickEvent.count,
            clickEvent.position,
            clickEvent.discountTrack,
            clickEvent.trackingSwimlane
        )
    }

    /**
     * View-all clicks carry no data; item clicks pass category, position and swimlane.
     */
    private fun controlCuisinesEvents(event: Any) {
        if (event is CuisineItemViewHolder.CuisineViewAllClick) {
            callback?.onCuisineViewAllClicked()
        } else if (event is CuisineItemViewHolder.CuisineItemClick) {
            callback?.onCuisineItemClicked(event.category, event.position, event.swimlane)
        }
    }

    /**
     * Item clicks from PartnersViewHolder and LastPartnersViewHolder both go to
     * onPartnerItemClicked with only the shop id, so the callback cannot tell which list was
     * tapped.
     */
    private fun controlPartnersEvents(event: Any) {
        if (event is PartnersViewHolder.PartnerViewAllClick) {
            callback?.onPartnerViewAllClicked(event.code, event.trackingSwimlane)
        } else if (event is PartnersViewHolder.PartnerItemClick) {
            callback?.onPartnerItemClicked(event.shop.id, event.position, event.swimlane)
        } else if (event is LastPartnersViewHolder.PartnerItemClick) {
            callback?.onPartnerItemClicked(event.shop.id, event.position, event.swimlane)
        }
    }

    private fun notifyClickedOrderInProgress(clickEvent: BaseOrderInProgressViewHolder.ClickOrderInProgressEvent) {
        callback?.onOrderInProgressClicked(clickEvent.orderInProgress, clickEvent.state)
    }

    private fun notifyClickedRepeatOrder(clickEvent: RepeatOrderPageViewHolder.ClickRepeatOrderEvent) {
        callback?.onRepeatOrderClicked(clickEvent.orderClicked, clickEvent.position)
    }

    /**
     * Starts listening on the bus singleton and stores the callback that the consumer forwards to.
     */
    fun subscribe(callback: ShopListRxEventsCallback) {
        this.disposable = RxBus.getInstance().toObserverable().subscribe(getSubscribe())
        this.callback = callback
    }

    /**
     * Only ends the bus subscription; the callback reference stays until a later subscribe call
     * replaces it.
     */
    fun unSubscribe() {
        disposable?.dispose()
    }

}
