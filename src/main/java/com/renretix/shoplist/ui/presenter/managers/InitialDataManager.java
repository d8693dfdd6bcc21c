/*
 * Caches the shop list's initial data: channels, verticals, food category images, business
 * categories and the cuisine swimlane. Setters store fetched lists, and shouldUpdateData tells the
 * caller whether it needs to fetch again. calculateFilteredChannels and calculateVerticalInFilters
 * derive the shop list channels, the restaurant filter channels and the launcher verticals from
 * the stored lists, so they must run after the matching setter and again when the stored data or
 * filters change. Lookups by slug or business type scan the stored lists and return the first
 * match.
 */
package com.renretix.shoplist.ui.presenter.managers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.models.models.filter.shops.BusinessCategory;
import com.renretix.models.models.filter.shops.FoodCategory;
import com.renretix.models.models.filter.shops.SimpleVertical;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.shop.Swimlane;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InitialDataManager {
    private Swimlane swimlaneCuisine;
    private List<BusinessCategory> businessCategories;
    private List<Channel> channels;
    private List<Channel> filteredChannels;
    private List<Channel> shopListChannels = new ArrayList<>();
    private List<FoodCategory> foodCategoryImages;
    private List<Vertical> launcherVerticals;
    private List<Vertical> verticals;
    private boolean shouldUpdateData = true;

    /**
     * Sorts in place by ascending index; Collections.sort is stable, so channels with equal
     * indexes keep their order.
     */
    private void sortChannelsList(List<Channel> channels) {
        Collections.sort(channels, (lhs, rhs) -> {
            if (lhs.getIndex() == rhs.getIndex()) {
                return 0;
            }

            return lhs.getIndex() < rhs.getIndex() ? -1 : 1;
        });
    }

    /**
     * Rebuilds both lists on each call. shopListChannels holds, in stored order, each channel the
     * filters manager shows; filteredChannels keeps only the restaurants among them that have a
     * visible filter, sorted by index, so indexes 3 and 1 give [1, 3]. With no stored channels
     * both lists end up empty.
     */
    public void calculateFilteredChannels(ShopFiltersManager filtersManager) {
        shopListChannels = new ArrayList<>();
        filteredChannels = new ArrayList<>();
        if (channels != null) {
            for (Channel channel : channels) {
                if (filtersManager.shouldShowChannel(channel)) {
                    shopListChannels.add(channel);

                    if (channel.getBusinessType() == BusinessType.RESTAURANT && channel.isFilterVisible()) {
                        filteredChannels.add(channel);
                    }
                }
            }
        }
        sortChannelsList(filteredChannels);
    }

    /**
     * Keeps, in stored order, each vertical whose business type equals the id of some filter
     * vertical, case included; a null filter list or no stored verticals give an empty list.
     */
    public void calculateVerticalInFilters(List<SimpleVertical> filterVerticals) {
        launcherVerticals = new ArrayList<>();
        if (verticals != null) {
            for (Vertical vertical : verticals) {
                if (getVertical(filterVerticals, vertical) != null) {
                    launcherVerticals.add(vertical);
                }
            }
        }
    }

    public List<BusinessCategory> getBusinessCategories() {
        return businessCategories;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    /**
     * Never null: without a cuisine swimlane an empty immutable list is returned.
     */
    @NonNull
    public List getCuisineItems() {
        return getSwimlaneCuisine() == null ? Collections.emptyList() : getSwimlaneCuisine().getItems();
    }

    /**
     * Objects.equals makes the match null-safe, so a null slug finds a channel whose slug is also
     * null; returns null when no channel matches or none are stored.
     */
    public Channel getDeepLinkChannel(String slug) {
        if (channels != null) {
            for (Channel channel : channels) {
                if (Objects.equals(channel.getSlug(), slug)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Matches "RESTAURANT" exactly, case included, and falls back to the fake vertical rather than
     * null.
     */
    public Vertical getDefaultVertical() {
        if (verticals != null) {
            for (Vertical vertical : verticals) {
                if (vertical.getBusinessType().equals("RESTAURANT")) {
                    return vertical;
                }
            }
        }
        return Vertical.getFakeVertical();
    }

    public List<Channel> getFilteredChannels() {
        return filteredChannels;
    }

    public List<FoodCategory> getFoodCategoryImages() {
        return foodCategoryImages;
    }

    public List<Vertical> getLauncherVerticals() {
        return launcherVerticals;
    }

    /**
     * Starts as an empty list, while the other lists stay null until they are set or calculated.
     */
    public List<Channel> getShopListChannels() {
        return shopListChannels;
    }

    @Nullable
    public Swimlane getSwimlaneCuisine() {
        return swimlaneCuisine;
    }

    /**
     * Compares both sides lowercased, so a null id fails as soon as there is a vertical to compare
     * against; returns null when no vertical matches.
     */
    @Nullable
    public Vertical getVertical(String id) {
        if (verticals != null) {
            for (Vertical vertical : verticals) {
                if (vertical.getBusinessType().toLowerCase().equals(id.toLowerCase())) {
                    return vertical;
                }
            }
        }
        return null;
    }

    public Vertical getVerticalOrFake(String id) {
        Vertical vertical = getVertical(id);
        return vertical == null ? Vertical.getFakeVertical() : vertical;
    }

    public List<Vertical> getVerticals() {
        return verticals;
    }

    public void invalidateData() {
        shouldUpdateData = true;
    }

    public void setBusinessCategories(List<BusinessCategory> businessCategories) {
        this.businessCategories = businessCategories;
    }

    public void setChannels(List<Channel> channels) {
        this.shouldUpdateData = false;
        this.channels = channels;
    }

    public void setFoodCategoryImages(List<FoodCategory> foodCategoryImages) {
        this.shouldUpdateData = false;
        this.foodCategoryImages = foodCategoryImages;
    }

    public void setSwimlaneCuisine(Swimlane swimlaneCuisine) {
        this.swimlaneCuisine = swimlaneCuisine;
    }

    public void setVerticals(List<Vertical> verticals) {
        this.shouldUpdateData = false;
        this.verticals = verticals;
    }

    /**
     * True while the flag is set or while channels, food category images or verticals is still
     * null; business categories and the cuisine swimlane play no part.
     */
    public boolean shouldUpdateData() {
        return shouldUpdateData || channels == null || foodCategoryImages == null || verticals == null;
    }

    private SimpleVertical getVertical(List<SimpleVertical> verticals, Vertical vertical) {
        SimpleVertical simpleVertical = null;
        if (verticals != null) {
            for (SimpleVertical verticalIterator : verticals) {
                if (verticalIterator.getId().equals(vertical.getBusinessType())) {
                    simpleVertical = verticalIterator;
                    break;
                }
            }
        }

        return simpleVertical;
    }
}
