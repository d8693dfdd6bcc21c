/*
 * Reads a shop detail screen's launch options from a saved-state Bundle and the launching Intent,
 * and writes current values back when state is saved. Several boolean getters check the bundle
 * first and fall back to the intent only when the bundle lacks the key, so after recreation a
 * saved value wins over the launch extra. Other getters read only one of the two sources. Missing
 * sources give false, null, "" or -1 instead of throwing. onSaveInstanceState writes into the
 * bundle passed to the constructor, so when that was null nothing is stored and null is returned.
 */
package com.renretix.shopdetail.wrappers;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renretix.models.models.Session;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class ShopDetailSavedInstanceWrapper {
    @Nullable
    private Bundle bundle;

    private Intent intent;

    /**
     * Returned by getShopId when there is no intent or it carries no "extra_shop_id" extra.
     */
    private static final int DEFAULT_ID = -1;

    public ShopDetailSavedInstanceWrapper(@Nullable Bundle bundle, Intent intent) {
        this.bundle = bundle;
        this.intent = intent;
    }

    public boolean fromReorder() {
        // Reads only the intent: false when the intent is null, when the extra is absent, or when
        // it is present and false.
        return this.intent != null && this.intent.hasExtra("fromreorder") ?
                this.intent.getBooleanExtra("fromreorder", false) : false;
    }

    @Nullable
    public Bundle getBundle() {
        return this.bundle;
    }

    public String getBusinessType() {
        return getString("extra_business_type");
    }

    /**
     * With a bundle, returns whatever was serialized under "calendar_timeout", which is null if
     * the key is absent. Without a bundle, returns a new Calendar for the current time. A stored
     * value that is not a Calendar fails the cast and is logged, giving null.
     */
    public Calendar getCalendar() {
        try {
            return this.bundle != null ?
                    (Calendar) bundle.getSerializable("calendar_timeout") : Calendar.getInstance();
        } catch (final Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Nullable
    public Long getFeaturedProductId(final Session session) {
        try {
            if (this.bundle != null && this.bundle.containsKey("featured_product_id")) {
                return this.bundle.getLong("featured_product_id");
            } else if (this.intent != null) {
                if (isFeatureProductDeepLinking()) {
                    return session.getDeepLink().getFeaturedProductId();
                } else if (this.intent.hasExtra("featured_product_id")) {
                    return this.intent.getLongExtra("featured_product_id", 0L);
                }
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
            return null;
        }
        return null;
    }

    public String getOrigin() {
        return this.intent != null && this.intent.hasExtra("origin") ?
                this.intent.getStringExtra("origin") : null;
    }

    @Nullable
    public String getRestaurantName(final Session session) {
        if (this.bundle != null && this.bundle.containsKey("restaurant_name_deeplinking")) {
            return this.bundle.getString("restaurant_name_deeplinking");
        } else if (this.intent != null && this.intent.hasExtra("restaurant_name_deeplinking")) {
            return this.intent.getStringExtra("restaurant_name_deeplinking");
        } else if (session != null && session.getDeepLink() != null) {
            return session.getDeepLink().getRestaurantName();
        }
        return null;
    }

    public long getShopId() {
        // Only the intent is read; the "extra_shop_id" value written by onSaveInstanceState into
        // the bundle is not consulted here.
        return this.intent == null ? DEFAULT_ID : this.intent.getLongExtra("extra_shop_id", DEFAULT_ID);
    }

    @NotNull
    public String getString(final String key) {
        // Never returns null: a null intent, a missing extra and a null extra all give "", which
        // getBusinessType passes straight on.
        return this.intent == null ? "" : this.intent.getStringExtra(key) == null ? "" : this.intent.getStringExtra(key);
    }

    public boolean isAlreadyEnteredReOrder() {
        // Bundle only: false on a fresh launch with no bundle, and true only after
        // onSaveInstanceState stored true under this key.
        return this.bundle != null && this.bundle.containsKey("alreadyEnteredReOrder") ?
                this.bundle.getBoolean("alreadyEnteredReOrder", false) : false;
    }

    public boolean isFeatureProductDeepLinking() {
        return this.bundle != null && this.bundle.containsKey("feature_product_deeplinking") ? this.bundle.getBoolean("feature_product_deeplinking",
                false) : (this.intent != null && this.intent.hasExtra
                ("feature_product_deeplinking") ? this.intent.getBooleanExtra("feature_product_deeplinking", false) :
                false);
    }

    public boolean isInfoRestaurantDeepLinking() {
        return this.bundle != null && this.bundle.containsKey("info_restaurant_deeplinking") ? this.bundle.getBoolean
                ("info_restaurant_deeplinking", false) : (this.intent != null && this.intent.hasExtra
                ("info_restaurant_deeplinking") ? this.intent.getBooleanExtra("info_restaurant_deeplinking", false)
                : false);
    }

    public boolean isOnlyPickup() {
        return this.bundle != null && this.bundle.containsKey("is_only_for_pickup") ? this.bundle.getBoolean("is_only_for_pickup",
                false) : (this.intent != null && this.intent.hasExtra("is_only_for_pickup") ?
                this.intent.getBooleanExtra("is_only_for_pickup", false) : false);
    }

    public boolean isPickupPoint() {
        try {
            // No hasExtra check is needed here because getBooleanExtra already defaults to false.
            // Any exception while reading is logged and treated as false.
            return this.intent != null ? this.intent.getBooleanExtra("pickup_point",
                    false) : false;
        } catch (final Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public boolean isReorder() {
        return this.intent != null && this.intent.hasExtra("reorder") ?
                this.intent.getBooleanExtra("reorder", false) : false;
    }

    public boolean isRequestedResultFromActivity() {
        return this.bundle != null && this.bundle.containsKey("requestedResultFromActivity") ?
                this.bundle.getBoolean("requestedResultFromActivity",
                        false) : false;
    }

    public boolean isReviewsRestaurantDeepLinking() {
        return this.bundle != null && this.bundle.containsKey("reviews_restaurant_deeplinking") ? this.bundle.getBoolean("reviews_restaurant_deeplinking",
                false) : (this.intent != null && this.intent.hasExtra("reviews_restaurant_deeplinking")
                ? this.intent.getBooleanExtra
                ("reviews_restaurant_deeplinking", false) : false);
    }

    public boolean isShopDeepLinking() {
        // Uses the same key that onSaveInstanceState fills from its shopDeepLinking argument, so
        // after recreation the saved flag overrides the intent's.
        return this.bundle != null && this.bundle.containsKey("restaurant_menu_deeplinking") ? this.bundle.getBoolean("restaurant_menu_deeplinking",
                false) : (this.intent != null && this.intent.hasExtra("restaurant_menu_deeplinking") ?
                this.intent.getBooleanExtra("restaurant_menu_deeplinking", false) : false);
    }

    /**
     * Writes seven values into the constructor's bundle rather than a new one.
     * alreadyEnteredReOrder, requestedResultFromActivity, restaurant_menu_deeplinking,
     * restaurant_name_deeplinking and calendar_timeout are read back by their getters. origin and
     * extra_shop_id are written, but getOrigin and getShopId read only the intent.
     */
    public Bundle onSaveInstanceState(final boolean alreadyEnteredReOrder,
                                      final boolean requestedResultFromActivity,
                                      final boolean shopDeepLinking,
                                      final String restaurantName,
                                      final Calendar calendar,
                                      final String origin,
                                      final long shopId) {

        if (this.bundle != null) {
            this.bundle.putBoolean("alreadyEnteredReOrder", alreadyEnteredReOrder);
            this.bundle.putBoolean("requestedResultFromActivity", requestedResultFromActivity);
            this.bundle.putBoolean("restaurant_menu_deeplinking", shopDeepLinking);
            this.bundle.putString("restaurant_name_deeplinking", restaurantName);
            this.bundle.putSerializable("calendar_timeout", calendar);
            this.bundle.putString("origin", origin);
            this.bundle.putLong("extra_shop_id", shopId);
        }
        return this.bundle;
    }

}
