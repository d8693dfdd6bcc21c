/*
 * Pushes newsfeed analytics events through the inherited pushData: one for a tapped card and one
 * for a loaded feed. Each public method fills a key-to-value map whose keys come from
 * NewsfeedTrackingEnum, tags the origin as "deeplink" or "organic", and pushes it under an Events
 * constant. Any exception goes to logException with that same event instead of reaching the
 * caller. The loaded event flattens the card lists into two strings through the private builders
 * below.
 */
package com.renretix.handlers.gtmtracking.newsfeed;

import android.content.Context;

import com.google.common.base.Strings;
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.models.newsfeed.NewsfeedListCard;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.tracking.core.Events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class NewsfeedGTMHandler extends BaseGTMHandler {

    /**
     * Shared instance built by the first getInstance call and returned on every later call.
     */
    private static NewsfeedGTMHandler instance;

    public static NewsfeedGTMHandler getInstance() {
        if (instance == null) {
            instance = new NewsfeedGTMHandler();
        }
        return instance;
    }

    /**
     * A null or empty deeplink is recorded as "(not set)"; position, category and category index
     * are copied as they are. A null newsfeedDataTracking throws inside the try and ends in
     * logException, so no event is pushed.
     */
    public void sendNewsfeedItemClicked(Context context, NewsfeedDataTracking newsfeedDataTracking, boolean isDeeplink) {
        try {
            final Map<String, Object> data = new HashMap<>();
            data.put(NewsfeedTrackingEnum.VAR_DEEPLINK.getValue(), Strings.isNullOrEmpty(newsfeedDataTracking.getDeeplink()) ? "(not set)" : newsfeedDataTracking.getDeeplink());
            data.put(NewsfeedTrackingEnum.VAR_PROMOTION_POSITION.getValue(), newsfeedDataTracking.getPromotionPosition());
            data.put(NewsfeedTrackingEnum.VAR_PROMOTION_CATEGORY.getValue(), newsfeedDataTracking.getPromotionCategory());
            data.put(NewsfeedTrackingEnum.VAR_PROMOTION_CATEGORY_INDEX.getValue(), newsfeedDataTracking.getPromotionCategoryIndex());
            data.put(NewsfeedTrackingEnum.VAR_PROMOTION_ORIGIN.getValue(), isDeeplink ? "deeplink" : "organic");
            pushData(data, Events.NEWSFEED_CLICKED);
        } catch (Exception e) {
            logException(e, Events.NEWSFEED_CLICKED);
        }
    }

    /**
     * isThereNewNotification is a boxed Boolean and is stored as given, null included. Both
     * promotion strings walk the same cards list, so a null list throws, is logged, and skips the
     * push.
     */
    public void sendNewsfeedLoaded(Context context, Boolean isThereNewNotification, ArrayList<NewsfeedListCard> cards, boolean isDeeplink) {
        try {
            final Map<String, Object> data = new HashMap<>();
            data.put(NewsfeedTrackingEnum.VAR_NEW_NOTIFICATION.getValue(), isThereNewNotification);
            data.put(NewsfeedTrackingEnum.VAR_PROMOTION_LIST.getValue(), getPromotions(cards));
            data.put(NewsfeedTrackingEnum.VAR_PROMOTIONS_INFO.getValue(), getPromotionsInfo(cards));
            data.put(NewsfeedTrackingEnum.VAR_PROMOTION_ORIGIN.getValue(), isDeeplink ? "deeplink" : "organic");
            pushData(data, Events.NEWSFEED_LOADED);
        } catch (Exception e) {
            logException(e, Events.NEWSFEED_LOADED);
        }
    }

    // Builds "id,cardCount|" for every list
    private String getPromotions(ArrayList<NewsfeedListCard> lists) {
        // Ids are lower-cased and each entry ends with "|", so a list "Top" with 3 cards and a
        // list "new" with 0 give "top,3|new,0|"; no lists gives an empty string.
        StringBuilder promotions = new StringBuilder();
        for (NewsfeedListCard list : lists) {
            promotions.append(list.getId().toLowerCase());
            promotions.append(",");
            promotions.append(list.getCardList().size());
            promotions.append("|");
        }
        return promotions.toString();
    }

    // Builds a JSON-like array of "url|listId|listIndex|trackingPosition" for every viewed card
    private String getPromotionsInfo(ArrayList<NewsfeedListCard> lists) {
        // Only viewed cards are written, but i counts every list, so a list with no viewed cards
        // still advances the index. Example: list A at 0 with viewed card u1 at tracking position
        // 2, and list B at 1 with viewed u2 at 0, give ["u1|A|0|2","u2|B|1|0"]; nothing viewed
        // gives [].
        final String openBrackets = "[";
        final String closeBrackets = "]";
        StringBuilder promotionInfoTotal = new StringBuilder();
        promotionInfoTotal.append(openBrackets);

        for (int i = 0; i < lists.size(); i++) {
            NewsfeedListCard list = lists.get(i);

            for (int j = 0; j < list.getCardList().size(); j++) {
                // An element of another type throws ClassCastException, which the caller's catch
                // logs.
                NewsfeedCard card = (NewsfeedCard) list.getCardList().get(j);

                if (card.getViewed()) {
                    // A length of 1 means only the opening bracket is written, so the first entry
                    // gets no leading comma.
                    if (!(promotionInfoTotal.length() == 1)) {
                        promotionInfoTotal.append(",");
                    }
                    promotionInfoTotal.append('"');
                    promotionInfoTotal.append(card.getCard().getUrl());
                    promotionInfoTotal.append("|");
                    promotionInfoTotal.append(list.getId());
                    promotionInfoTotal.append("|");
                    promotionInfoTotal.append(i);
                    promotionInfoTotal.append("|");
                    promotionInfoTotal.append(card.getTrackingPosition());
                    promotionInfoTotal.append('"');
                }
            }
        }
        promotionInfoTotal.append(closeBrackets);

        return promotionInfoTotal.toString();
    }

}
