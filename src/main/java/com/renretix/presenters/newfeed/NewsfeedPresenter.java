/*
 * Loads the newsfeed and tracks it. getAllNewsfeed shows loading and schedules a NewsfeedTask for
 * the session's country, and the task answers through onLoadNewsfeedCategory. That method stores
 * the categories, subscribes to the Appboy feed and requests a refresh. The subscriber then turns
 * the categories and feed cards into card lists through the converter, resets their tracking data,
 * shows the lists or an empty result, and unsubscribes. The card list, unread flag and deep link
 * flag feed the tracking calls, and dropView sends the load event with the last cards before
 * releasing the view.
 */
package com.renretix.presenters.newfeed;

import com.appboy.Appboy;
import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.converters.newsfeed.NewsfeedConverter;
import com.renretix.models.models.Session;
import com.renretix.models.models.newsfeed.NewsFeedCategory;
import com.renretix.models.models.newsfeed.NewsFeedItemWrapper;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.models.newsfeed.NewsfeedListCard;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class NewsfeedPresenter extends BasePresenter
        implements NewsfeedInterface.Presenter<NewsfeedInterface .View>, NewsfeedTaskCallback {

    private NewsfeedInterface.View view;
    private List<NewsFeedCategory> categoryList = new ArrayList();
    /**
     * Replaced by each feed update and read by sendTrackEventLoaded, so tracking reports what the
     * latest update produced, or an empty list if no update arrived.
     */
    private ArrayList<NewsfeedListCard> cardList = new ArrayList();
    private boolean newsfeedUnread = false;
    private NewsfeedTask newsfeedTask = KoinJavaComponent.get(NewsfeedTask.class);
    private boolean isFromDeeplink = false;
    private NewsfeedContextWrapper contextWrapper;
    private NewsfeedConverter converter;

    @Inject
    public NewsfeedPresenter(Session session, TaskScheduler taskScheduler,
                             NewsfeedContextWrapper newsfeedContextWrapper, NewsfeedConverter converter) {
        super(session, taskScheduler);
        this.contextWrapper = newsfeedContextWrapper;
        this.converter = converter;
    }

    @Override
    public void initPresenter(NewsfeedInterface .View viewToAssign) {
        view = viewToAssign;
    }

    @Override
    public void start(NewsfeedInterface .View viewToAssign) {
        view = viewToAssign;
    }

    @Override
    public void onPreRetry() {
        // no action on retry.
    }

    @Override
    public void dropView() {
        // Tracking runs first, while the state is intact. Then the view is cleared and the
        // scheduled tasks are dropped.
        sendTrackEventLoaded();
        view = null;
        getTaskScheduler().clear();
    }

    private void executeNewsfeedTask(Long countryId) {
        NewsfeedTask.RequestValue requestValue = new NewsfeedTask.RequestValue(countryId);
        getTaskScheduler().add(newsfeedTask.execute(requestValue, this));
    }

    @Override
    public void processUnavailableError() {
    }

    @Override
    public void onError(ErrorDialogConfiguration dialogConfiguration, Retriable retriable) {
    }

    @Override
    public void getAllNewsfeed() {
        view.showLoading();
        executeNewsfeedTask(getSession().returnCountryId());
        // Removes any subscriber left from an earlier load; onLoadNewsfeedCategory adds it again
        // once categories arrive.
        unSubscribeToFeedUpdates();
    }

    /**
     * Categories replace those of any earlier load. Subscribing
     * before the refresh request means the refreshed feed is not missed.
     */
    @Override
    public void onLoadNewsfeedCategory(List<NewsFeedCategory> feedCardList) {
        categoryList.clear();
        categoryList.addAll(feedCardList);
        Appboy.getInstance(contextWrapper.getContext()).subscribeToFeedUpdates(getAllNewsfeed);
        Appboy.getInstance(contextWrapper.getContext()).requestFeedRefresh();
    }

    /**
     * Kept in one field so that subscribe and removeSingleSubscription refer to the same instance.
     * Because it removes itself after each trigger, each refresh request is answered once.
     */
    private IEventSubscriber<FeedUpdatedEvent> getAllNewsfeed = new IEventSubscriber<FeedUpdatedEvent>() {
        @Override
        public void trigger(FeedUpdatedEvent event) {
            // With no view attached the event is ignored, yet the subscription is still removed
            // below.
            if (view != null) {
                newsfeedUnread = setReadAllNewsfeed(event);
                cardList = converter.getAllNewsFeed(categoryList, event.getFeedCards());
                setBannerPositions(cardList);
                if(!cardList.isEmpty()) {
                    view.onNewsfeedLoaded(cardList);
                }else {
                    view.loadEmptyResult();
                }
            }
            unSubscribeToFeedUpdates();
        }
    };

    /**
     * Positions restart at zero in each category: categories holding 3 and 2 cards get positions
     * 0, 1, 2 and 0, 1. Every card is also marked not viewed, and each element must be a
     * NewsfeedCard for the cast to succeed.
     */
    private void setBannerPositions(ArrayList<NewsfeedListCard> cardList){
        for (NewsfeedListCard newsfeedListCard : cardList) {
            for (int i = 0; i < newsfeedListCard.getCardList().size(); i++) {
                ((NewsfeedCard) newsfeedListCard.getCardList().get(i)).setTrackingPosition(i);
                ((NewsfeedCard) newsfeedListCard.getCardList().get(i)).setViewed(false);
            }
        }
    }

    /**
     * Returns true if any card is unread and marks each unread card viewed. For example, three
     * cards with one unread give true, and that one card becomes viewed.
     */
    private boolean setReadAllNewsfeed(FeedUpdatedEvent event){
        boolean unreadNewsfeedNotFound = false;
        for (Card card : event.getFeedCards()) {
            if (!card.isRead()) {
                card.setViewed(true);
                unreadNewsfeedNotFound = true;
            }
        }
        return unreadNewsfeedNotFound;
    }

    @Override
    public void sendTrackEventLoaded() {
        contextWrapper.sendTrackEventLoaded(newsfeedUnread, cardList, isFromDeeplink);
    }

    @Override
    public void sendTrackEventClick(NewsfeedDataTracking newsfeedDataTracking) {
        contextWrapper.sendTrackEventClick(newsfeedDataTracking, isFromDeeplink);
    }

    @Override
    public void buildDeeplink(String data) {
        // Dereferences view, so this must be called between start and dropView.
        view.openDeeplink(contextWrapper.getStartActivityIntent(data));
    }

    private void unSubscribeToFeedUpdates() {
        Appboy.getInstance(contextWrapper.getContext()).removeSingleSubscription(getAllNewsfeed, FeedUpdatedEvent.class);
    }

    /**
     * Flattens the categories into one list. Each category with cards contributes a title header
     * followed by one wrapper per card, tagged with its category index and position; a category
     * without cards adds nothing. For example, A with 2 cards and B with 1 give header A, A0
     * (0,0), A1 (0,1), header B, B0 (1,0).
     */
    public ArrayList<NewsFeedItemWrapper> getItemsWrapped(ArrayList<NewsfeedListCard> originalList) {
        ArrayList<NewsFeedItemWrapper> returnList = new ArrayList<>();
        for (int i = 0; i < originalList.size(); i++) {
            NewsfeedListCard originalCard = originalList.get(i);
            for (int j = 0; j < originalCard.getCardList().size(); j++) {
                if (j == 0) {
                    returnList.add(new NewsFeedItemWrapper(null, true, originalCard.getTitle(), null));
                }
                NewsfeedDataTracking dataTracking = new NewsfeedDataTracking();
                dataTracking.setPromotionCategory(originalCard.getDataTracking().getPromotionCategory());
                dataTracking.setPromotionCategoryIndex(i);
                dataTracking.setPromotionPosition(j);
                returnList.add(new NewsFeedItemWrapper((NewsfeedCard) originalCard.getCardList().get(j), false, "", dataTracking));
            }
        }
        return returnList;
    }

    public void setIsFromDeeplink(boolean isFromDeeplink) {
        this.isFromDeeplink = isFromDeeplink;
    }
}
