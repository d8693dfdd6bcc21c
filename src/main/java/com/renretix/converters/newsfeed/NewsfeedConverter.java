/*
 * Groups in-app message cards into news-feed categories. Only banner-image and captioned-image
 * cards with extras are used. Each card's "data" extra is parsed with Gson into extra data that
 * names a category id, and that id is matched against the given category list. A card is added to
 * the group for its category, and the group is created the first time the category is seen. The
 * groups are then sorted, and each group's cards are shuffled and sorted again.
 */
package com.renretix.converters.newsfeed;

import com.appboy.models.cards.BannerImageCard;
import com.appboy.models.cards.CaptionedImageCard;
import com.appboy.models.cards.Card;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.models.models.newsfeed.NewsFeedCategory;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.models.newsfeed.NewsfeedExtraData;
import com.renretix.models.models.newsfeed.NewsfeedListCard;
import com.renretix.models.tracking.NewsfeedDataTracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@Instrumented
public class NewsfeedConverter {

    /**
     * Key in a card's extras map whose value holds the JSON that is parsed into NewsfeedExtraData.
     */
    public static final String EXTRA_DATA = "data";

    @Inject
    public NewsfeedConverter(){
    }

    public ArrayList<NewsfeedListCard> getAllNewsFeed(List<NewsFeedCategory> categoryList, List<Card> cardList) {

        ArrayList<NewsfeedListCard> models = new ArrayList<>();
        for (Card card : cardList) {
            // Cards of other types, and cards with no extras, are skipped with no error.
            if (isNewsfeedCard(card) && card.getExtras().size() > 0) {
                // A parse failure or any other exception in this block is printed and drops only
                // this card; the loop goes on with the next one.
                try{
                    // A new Gson is built for each card; a null parse result skips the card.
                    NewsfeedExtraData data = GsonInstrumentation.fromJson(new Gson(), card.getExtras().get(EXTRA_DATA), NewsfeedExtraData.class);
                    if (data != null) {
                        // Cards whose category id is not in categoryList are dropped. For example,
                        // cards A and C in category "x" and B in "y" give groups x:[A, C] and
                        // y:[B], in order of first appearance before the sort.
                        NewsFeedCategory category = getCategory(categoryList, data.getCategory());
                        if (category != null) {
                            int index = getIndexListCard(models, category);
                            if (index >= 0) {
                                models.get(index).getCardList().add(new NewsfeedCard(card));
                            } else {
                                models.add(createListCard(card, category));
                            }
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
        Collections.sort(models, new NewsfeedListCardComparator());

        for (NewsfeedListCard model : models) {
            // Shuffling first means cards the comparator ranks as equal come out in random order,
            // because Collections.sort is stable and would otherwise keep their input order.
            Collections.shuffle(model.getCardList());
            Collections.sort(model.getCardList(), NewsfeedListCard.COMPARATOR.getSortHighNewsfeed());
        }
        return models;
    }

    /**
     * Builds a new group from its first card, taking title, order and id from the category and
     * setting the tracking promotion category to the lower-cased id.
     */
    private NewsfeedListCard createListCard(Card card, NewsFeedCategory category) {
        String title = category.getName();
        int index = category.getOrder();
        String categoryId = category.getId();
        List<NewsfeedCard> cardsList = new ArrayList<>();
        cardsList.add(new NewsfeedCard(card));
        NewsfeedDataTracking tracking = new NewsfeedDataTracking();
        tracking.setPromotionCategory(categoryId.toLowerCase());
        return new NewsfeedListCard(title, index, categoryId, cardsList, tracking);
    }

    /**
     * Linear search; returns the first category whose id equals the given one, or null when none
     * does, including when the given id is null.
     */
    private NewsFeedCategory getCategory(List<NewsFeedCategory> list, String id) {
        for (NewsFeedCategory category : list) {
            if (category.getId().equals(id))
                return category;
        }
        return null;
    }

    /**
     * Returns the position of the group with the category's id, or -1. The scan has no break, so
     * it reports the last match, but getAllNewsFeed adds a group only when none matches, so each
     * id appears once.
     */
    private int getIndexListCard(List<NewsfeedListCard> models, NewsFeedCategory newsFeedCategory) {
        int index = -1;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getId().equals(newsFeedCategory.getId())) {
                index = i;
            }
        }
        return index;
    }

    private boolean isNewsfeedCard(Card card) {
        return card instanceof BannerImageCard || card instanceof CaptionedImageCard;
    }

}
