/*
 * Reports views of food categories and shop profiles to the App Indexing API through a
 * GoogleApiClient. Each start method picks a country-specific base URI from string resources,
 * stores it in the static baseAppUri, connects the client and starts a view action whose URL is
 * that base plus one path segment. indexingProfileEnd later rebuilds the action from the stored
 * base, ends it and disconnects, so it relies on a start call having run first. Every public
 * method catches any exception and only prints it.
 */
package com.renretix.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.utils.TextNormalizer;

import javax.inject.Inject;

public class IndexingUtils {
    private static final String CITY_NAME = "cityName";
    private static final String TAG = "AppIndexingUtils";
    /**
     * Static, so it is shared by every instance. It is set by each start method and read by
     * indexingProfileEnd, which does nothing while it is null.
     */
    private static Uri baseAppUri;
    private Context context;
    /**
     * Built in the constructor and replaced by each indexingProfileStart.
     */
    private GoogleApiClient googleApiClient;

    @Inject
    public IndexingUtils(Context context) {
        this.context = context;
        this.googleApiClient = new GoogleApiClient.Builder(context).addApi(AppIndex.APP_INDEX_API).build();
    }

    /**
     * Maps a lowercase country code to its category URL resource by checking hashCode and then
     * equals. Any code matching no case, uppercase ones included, leaves c at 65535 and gets the
     * generic category URL. A null code throws here, and the calling method catches it.
     */
    private Uri getApiUriCategory(String countryCode) {
        char c;
        switch (countryCode.hashCode()) {
            case 3121:
                if (countryCode.equals("ar")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 3177:
                if (countryCode.equals("cl")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 3183:
                if (countryCode.equals("cr")) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 3569:
                if (countryCode.equals("pa")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 3593:
                if (countryCode.equals("py")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 3748:
                if (countryCode.equals("uy")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Read the nested ternary from the outside in: c = 0 selects ar, 1 cl, 2 py, 3 uy, 4 pa, 5
        // cr, and anything else the default resource.
        String string = c != 0 ? c != 1 ? c != 2 ? c != 3 ? c != 4 ? c != 5 ? this.context.getString(R.string.app_indexing_url_category) : this.context.getString(R.string.app_indexing_url_category_cr) : this.context.getString(R.string.app_indexing_url_category_pa) : this.context.getString(R.string.app_indexing_url_category_uy) : this.context.getString(R.string.app_indexing_url_category_py) : this.context.getString(R.string.app_indexing_url_category_cl) : this.context.getString(R.string.app_indexing_url_category_ar);
        return Uri.parse(string);
    }

    /**
     * Same lookup as getApiUriCategory, but with different case numbers: here pa is 2, py 3 and uy
     * 4.
     */
    private Uri getApiUriProfile(String countryCode, String citySlug) {
        char c;
        switch (countryCode.hashCode()) {
            case 3121:
                if (countryCode.equals("ar")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 3177:
                if (countryCode.equals("cl")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 3183:
                if (countryCode.equals("cr")) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 3569:
                if (countryCode.equals("pa")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 3593:
                if (countryCode.equals("py")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 3748:
                if (countryCode.equals("uy")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Each profile resource is a format string filled with citySlug. From the outside in: c =
        // 0 ar, 1 cl, 2 pa, 3 py, 4 uy, 5 cr, otherwise the default.
        String string = c != 0 ? c != 1 ? c != 2 ? c != 3 ? c != 4 ? c != 5 ? this.context.getString(R.string.app_indexing_url_restaurants, new Object[]{citySlug}) : this.context.getString(R.string.app_indexing_url_restaurants_cr, new Object[]{citySlug}) : this.context.getString(R.string.app_indexing_url_restaurants_uy, new Object[]{citySlug}) : this.context.getString(R.string.app_indexing_url_restaurants_py, new Object[]{citySlug}) : this.context.getString(R.string.app_indexing_url_restaurants_pa, new Object[]{citySlug}) : this.context.getString(R.string.app_indexing_url_restaurants_cl, new Object[]{citySlug}) : this.context.getString(R.string.app_indexing_url_restaurants_ar, new Object[]{citySlug});
        return Uri.parse(string);
    }

    private String getCityName(String cityName) {
        // Spaces become hyphens and the text is lowercased before TextNormalizer.formatText, so
        // "Buenos Aires" enters it as "buenos-aires". A null or empty name falls back to the
        // literal "cityName".
        return !Strings.isNullOrEmpty(cityName) ? TextNormalizer.formatText(cityName.replace(" ", "-").toLowerCase()) : CITY_NAME;
    }

    public void indexingCategory(FoodCategoryViewModel foodCategoryViewModel, String countryCode) {
        try {
            if (foodCategoryViewModel != null) {
                // The all-categories entry, matched by its displayed resource text, is never
                // indexed. A null name throws and is caught below.
                if (!foodCategoryViewModel.getName().equals(this.context.getString(R.string.restaurant_category_all))) {
                    // Overwrites the shared base URI, so a later indexingProfileEnd builds its URL
                    // from the category base.
                    baseAppUri = getApiUriCategory(countryCode);
                    this.googleApiClient.connect();
                    // The category name is the action title. Its path segment is that name
                    // lowercased with spaces turned to hyphens, then normalized.
                    Action newAction = Action.newAction(Action.TYPE_VIEW, foodCategoryViewModel.getName(), baseAppUri.buildUpon().appendPath(TextNormalizer.formatText(foodCategoryViewModel.getName().replace(" ", "-").toLowerCase())).build());
                    // The callback only logs the returned status and changes no state.
                    AppIndex.AppIndexApi.start(this.googleApiClient, newAction).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            Log.d(IndexingUtils.TAG, status.toString());
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the title and path the same way indexingProfileStart does (shop name and restaurant
     * link plus "-menu", or str for both, or "" for both), so the ended action matches the started
     * one.
     */
    public void indexingProfileEnd(@Nullable Shop shop, String str, String cityName) {
        try {
            String str3;
            if (shop != null) {
                str = shop.getName();
                str3 = shop.getRestaurantLink() + "-menu";
            } else if (!Strings.isNullOrEmpty(str)) {
                str3 = str;
            } else {
                str3 = "";
                str = "";
            }
            // With no earlier start call, the base URI is null, so nothing is ended and the client
            // stays as it is.
            if (baseAppUri != null) {
                Action newAction = Action.newAction(Action.TYPE_VIEW, str, baseAppUri.buildUpon().appendPath(str3).build());
                AppIndex.AppIndexApi.end(this.googleApiClient, newAction).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Log.d(IndexingUtils.TAG, status.toString());
                    }
                });
                // Disconnects after the end request has been issued. The next indexingProfileStart
                // builds a new client anyway.
                this.googleApiClient.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void indexingProfileStart(@Nullable Shop shop, String str, String countryCode, String cityName) {
        try {
            String str4;
            if (shop != null) {
                // With a shop, the path segment is the restaurant link plus "-menu" and the action
                // title is the shop name. Without a shop, str serves as both, and null becomes "".
                String str5 = shop.getRestaurantLink() + "-menu";
                String str6 = shop.getName();
                str = str5;
                str4 = str6;
            } else if (Strings.isNullOrEmpty(str)) {
                str = "";
                str4 = str;
            } else {
                str4 = str;
            }
            // Stores the shared base URI from the country code and the hyphenated city slug before
            // the client is rebuilt.
            baseAppUri = getApiUriProfile(countryCode, getCityName(cityName));
            // The previous client is disconnected and replaced by a new, connected one, so each
            // profile view starts on its own client, and indexingProfileEnd later disconnects that
            // client.
            this.googleApiClient.disconnect();
            this.googleApiClient = new GoogleApiClient.Builder(this.context).addApi(AppIndex.APP_INDEX_API).build();
            this.googleApiClient.connect();
            Action newAction = Action.newAction(Action.TYPE_VIEW, str4, baseAppUri.buildUpon().appendPath(str).build());
            AppIndex.AppIndexApi.start(this.googleApiClient, newAction).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    Log.d(IndexingUtils.TAG, status.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
