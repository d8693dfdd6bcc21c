/*
 * Pushes user profile data and behaviour events to the Appboy tracking layer through two
 * collaborators taken from Koin. appboyConfiguration sets, increments and timestamps custom user
 * attributes and profile fields, and appboyLogger records named events. Every method is static and
 * writes straight through, so a caller only picks the entry point. Several entry points write
 * attributes first and then log a matching event, such as viewing a product or shop or favoriting
 * a restaurant. Attribute names are local string constants, while event names are the private
 * constants declared at the top of the class.
 */
package com.renretix.handlers;

import android.content.Context;

import com.google.common.base.Strings;
import com.renretix.models.apidata.OrderDT;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.profile.User;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.notifications.appboy.configuration.AppboyConfiguration;
import com.renretix.notifications.appboy.logger.AppboyLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class AppboyEventHandler {
	//Constants to log the entities in appboy tracking

	public static final String GTM_KEY_NAME ="name";

	private static final String APP_RESTAURANT_OPENED = "app_restaurant_opened";
	private static final String APP_DISH_OPENED = "app_dish_opened";
	private static final String APP_ADD_TO_BASKET = "app_add_to_basket";

	private static final String APP_SEARCH_COUNTRY = "app_search_country";
	private static final String APP_SEARCH_CITY = "app_search_city";
	private static final String APP_START_REGISTRATION = "app_start_registration";
	private static final String APP_FINISH_REGISTRATION = "app_finish_registration";
	private static final String REVIEW_SENT = "app_review_sent";
	private static final String STAMP_GENERATED = "app_stamp_generated";
	private static final String FREE_ORDER = "app_free_order_used";
	private static final String FAVORITED_RESTO = "app_restaurant_favorited";
	private static final String UNFAVORITED_RESTO = "app_restaurant_unfavorited";
	private static final String START_SOCIAL_LOGIN = "start_social_login";
	private static final String FINISH_SOCIAL_LOGIN = "finish_social_login";

	private static final String TAG = "AppboyEventHandler";

	/**
	 * Both collaborators are resolved during static initialization, so the Koin container must
	 * already hold these definitions the first time any method of this class is called.
	 */
	private static final AppboyConfiguration appboyConfiguration = KoinJavaComponent.<AppboyConfiguration>get(AppboyConfiguration.class);
	private static final AppboyLogger appboyLogger = KoinJavaComponent.<AppboyLogger>get(AppboyLogger.class);

	/**
	 * Writes the product name before the id. getId() is unboxed with longValue(), so a product
	 * without an id throws NullPointerException after the name attribute has already been written.
	 */
	public static void appAbandonedCart(Context context, MenuProduct product)
	{
		final String APP_ABANDONED_CART_PRODUCT_NAME = "app_abandoned_cart_product_name";
		appboyConfiguration.setCustomUserAttribute(APP_ABANDONED_CART_PRODUCT_NAME, product.getName());
		final String APP_ABANDONED_CART_PRODUCT_ID = "app_abandoned_cart_product_id";
		appboyConfiguration.setCustomUserAttribute(APP_ABANDONED_CART_PRODUCT_ID, product.getId().longValue());
	}

	public static void appLastCity(Context context, String cityName) {
		final String APP_LAST_CITY = "app_last_city";
		appboyConfiguration.setCustomUserAttribute(APP_LAST_CITY, cityName);
	}

    /**
     * Stores the product id and name as the last viewed product, then logs the dish-opened event.
     * The id is unboxed, so a null id throws before the name or the event is sent.
     */
    public static void appLastViewedProduct(Context context, MenuProduct product) {
        final String APP_LAST_VIEWED_PRODUCT_ID = "app_last_viewed_product_id";
        appboyConfiguration.setCustomUserAttribute(APP_LAST_VIEWED_PRODUCT_ID, product.getId().longValue());

        final String APP_LAST_VIEWED_PRODUCT_NAME = "app_last_viewed_product_name";
        appboyConfiguration.setCustomUserAttribute(APP_LAST_VIEWED_PRODUCT_NAME, product.getName());

        logAppDishOpened(context);

    }

	/**
	 * Same pattern as appLastViewedProduct, but for a shop, and it ends with the restaurant-opened
	 * event.
	 */
	public static void appLastViewedRestaurant(Context context, Shop shop) {
		final String APP_LAST_VIEWED_RESTAURANT_ID = "app_last_viewed_restaurant_id";
		appboyConfiguration.setCustomUserAttribute(APP_LAST_VIEWED_RESTAURANT_ID, shop.getId().longValue());

		final String APP_LAST_VIEWED_RESTAURANT_NAME = "app_last_viewed_restaurant_name";
		appboyConfiguration.setCustomUserAttribute(APP_LAST_VIEWED_RESTAURANT_NAME, shop.getName());

        logAppRestaurantOpened(context);
	}

	public static void appUserDeliveryAddress(Context context, ArrayList<Address> addresses){
        // The array has one slot per address in list order. An empty list sends an empty array.
        String[] deliveryAddresses = new String[addresses.size()];
        for(int i=0;i<deliveryAddresses.length;i++)
        {
            // Joins street and door number with one space, so "Main" and "12" become "Main 12". A
            // null part is concatenated as the text "null".
            deliveryAddresses[i] = new String (addresses.get(i).getStreet() + " " + addresses.get(i).getDoorNumber());
        }
        final String APP_USER_DELIVERY_ADDRESS = "app_user_delivery_address";
        appboyConfiguration.setCustomAttributeArray(APP_USER_DELIVERY_ADDRESS, deliveryAddresses);

    }

	public static void appUserStatus(Context context, String status) {
		final String APP_USER_STATUS = "app_user_status";
		appboyConfiguration.setCustomUserAttribute(APP_USER_STATUS, status);
	}

	/**
	 * The three favorite attributes are written before either event is logged, so they already
	 * describe this shop when the event is recorded. isFavorite only selects which of the two
	 * events is logged.
	 */
	public static void eventFavoritedResto(Context context, boolean isFavorite, Shop shop){
        setFavoriteParams(context, shop);
        if(isFavorite){
            appboyLogger.logEvent(FAVORITED_RESTO);
        }else{
            appboyLogger.logEvent(UNFAVORITED_RESTO);
        }
    }

	public static void logAppAddToBasket(Context context) {

        appboyLogger.logEvent(APP_ADD_TO_BASKET);
	}

	private static void logAppDishOpened(Context context) {

        appboyLogger.logEvent(APP_DISH_OPENED);

	}

	private static void logAppFinishRegistration(Context context) {

        appboyLogger.logEvent(APP_FINISH_REGISTRATION);
	}

    private static void logAppRestaurantOpened(Context context) {

        appboyLogger.logEvent(APP_RESTAURANT_OPENED);

    }

    public static void setAppOptinNovedadesYPromociones(Context context, boolean status) {
        final String APP_OPTIN_NOVEDADES_Y_PROMOCIONES = "app_optin_novedades_y_promociones";
        appboyConfiguration.setCustomUserAttribute(APP_OPTIN_NOVEDADES_Y_PROMOCIONES, status);
    }

    /**
     * Each value is sent as its toString() text, so numbers and booleans arrive as strings. A null
     * value throws NullPointerException and ends the loop, and entries written before it stay
     * written.
     */
    public static void setAttribute(Context context,Map<String, Object> map){
        for (Map.Entry<String,Object> entry : map.entrySet()) {
            appboyConfiguration.setCustomUserAttribute(entry.getKey(),entry.getValue().toString());
        }
    }

    /**
     * String.valueOf turns a null name, link or id into the text "null" instead of throwing. The
     * id is sent as text here, unlike the numeric id in appLastViewedRestaurant.
     */
    private static void setFavoriteParams(Context context, Shop shop){
        final String FAVORITED_RESTO_NAME = "app_last_favorited_restaurant_name";
        appboyConfiguration.setCustomUserAttribute(FAVORITED_RESTO_NAME, String.valueOf(shop.getName()));
        final String FAVORITED_RESTO_NAME_LINK = "app_last_favorited_restaurant_link";
        appboyConfiguration.setCustomUserAttribute(FAVORITED_RESTO_NAME_LINK, String.valueOf(shop.getRestaurantLink()));

        final String FAVORITED_RESTO_ID = "app_last_favorited_restaurant_id";
        appboyConfiguration.setCustomUserAttribute(FAVORITED_RESTO_ID, String.valueOf(shop.getId()));
    }

    public static void setLastKnownLocation(Context context, double latitude, double longitude){
        final double ACCURACY =  100.0;
        final double TIME =  0.0;
        // The fixed values are passed in the order latitude, longitude, TIME, ACCURACY, matching
        // the parameter order of setLastKnownLocation.
        appboyConfiguration.setLastKnownLocation(latitude, longitude, TIME, ACCURACY);
    }

    /**
     * Sets the identity and profile fields first. It then stores the same id again as a numeric
     * custom attribute, so a user whose getId() is null throws at the first line before anything
     * is written.
     */
    public static void setLoginAppboyParams(Context context, User usuario, boolean isAppboyUser){
        appboyConfiguration.setUserId(usuario.getId().toString());
        appboyConfiguration.setFirstName(usuario.getName());
        appboyConfiguration.setPhoneNumber(usuario.getMobile());
        appboyConfiguration.setEmail(usuario.getEmail());

        final String APPBOY_USER_ID = "appboy_user_id";
        appboyConfiguration.setCustomUserAttribute(APPBOY_USER_ID, usuario.getId().longValue());


        // This attribute is only ever set to true here. When isAppboyUser is false, any value
        // stored earlier is left as it is.
        if(isAppboyUser){
                final String PRE_APPBOY_USER = "app_pre_appboy_user";
                appboyConfiguration.setCustomUserAttribute(PRE_APPBOY_USER, true);

        }


        final String OPTIN_NOVEDADES_Y_PROMOCIONES = "app_optin_novedades_y_promociones";
        // Unlike setRegisterAppboyUser, which forces this opt-in to true, login copies the user's
        // own newsletter preference.
        appboyConfiguration.setCustomUserAttribute(OPTIN_NOVEDADES_Y_PROMOCIONES, usuario.getReceivesPushNewsletter());
    }

    /**
     * Order matters for what is recorded: the opt-in, the finish-registration event and the
     * "finished" status are all sent before setUserId assigns the new id.
     */
    public static void setRegisterAppboyUser(Context context, String id){
        final String APP_OPTIN_NOVEDADES_Y_PROMOCIONES = "app_optin_novedades_y_promociones";
        appboyConfiguration.setCustomUserAttribute(APP_OPTIN_NOVEDADES_Y_PROMOCIONES, true);
        logAppFinishRegistration(context);
        final String APP_USER_REGISTRATION = "app_user_registration";
        appboyConfiguration.setCustomUserAttribute(APP_USER_REGISTRATION,"finished");
        appboyConfiguration.setUserId(id);
    }


    /**
     * The score is sent as text, so 4.5 becomes "4.5". The shop fields go through String.valueOf,
     * so null values become "null".
     */
    private static void setReviewParams(Context context, double score, Shop shop){
        final String LAST_SCORE = "app_last_review_score";
        appboyConfiguration.setCustomUserAttribute(LAST_SCORE, String.valueOf(score));

        final String LAST_REVIEW_RESTO_NAME = "app_last_reviewed_restaurant_name";
        appboyConfiguration.setCustomUserAttribute(LAST_REVIEW_RESTO_NAME, String.valueOf(shop.getName()));

        final String LAST_REVIEW_RESTO_NAME_LINK = "app_last_reviewed_restaurant_link";
        appboyConfiguration.setCustomUserAttribute(LAST_REVIEW_RESTO_NAME_LINK, String.valueOf(shop.getRestaurantLink()));

        final String LAST_REVIEW_RESTO_NAME_ID = "app_last_reviewed_restaurant_id";
        appboyConfiguration.setCustomUserAttribute(LAST_REVIEW_RESTO_NAME_ID, String.valueOf(shop.getId()));
    }

    /**
     * Both counts are sent as text (3 becomes "3"). The stamp date is set to the current moment by
     * the configuration, not taken from any argument.
     */
    private static void setStampParams(Context context, int number, int stampNeeds, String name){
        final String LASTEST_GENERATED_STAMP_NUMBER = "app_last_generated_stamp_number";
        appboyConfiguration.setCustomUserAttribute(LASTEST_GENERATED_STAMP_NUMBER, String.valueOf(number));

        final String STAMP_NEEDS = "app_last_stampcard_stamps_needed";
        appboyConfiguration.setCustomUserAttribute(STAMP_NEEDS, String.valueOf(stampNeeds));

        final String RESTO_NAME = "app_last_generated_stamp_restaurant_name";
        appboyConfiguration.setCustomUserAttribute(RESTO_NAME, name);

        final String APP_LAST_STAMP_DATE = "app_last_stamp_date";
        appboyConfiguration.setCustomUserAttributeToNow(APP_LAST_STAMP_DATE);
    }

    /**
     * Adds one to a single meal-time counter chosen by the time of day. The time comes from the
     * order's delivery time when one is present; otherwise it is the current time. Each boundary
     * Calendar is today at the given hour with zeroed minutes, seconds and milliseconds, so only
     * the time of day takes part in the comparison.
     */
    private static void setTimeOrder(Context context, OrderDT order) {
		Calendar timeOrder = Calendar.getInstance();
		Calendar comienzoDesayuno = Calendar.getInstance();
		comienzoDesayuno.set(Calendar.HOUR_OF_DAY, 7);
		comienzoDesayuno.set(Calendar.MINUTE, 0);
		comienzoDesayuno.set(Calendar.SECOND, 0);
		comienzoDesayuno.set(Calendar.MILLISECOND, 0);

		Calendar comienzoAlmuerzo = Calendar.getInstance();
		comienzoAlmuerzo.set(Calendar.HOUR_OF_DAY, 11);
		comienzoAlmuerzo.set(Calendar.MINUTE, 0);
		comienzoAlmuerzo.set(Calendar.SECOND, 0);
		comienzoAlmuerzo.set(Calendar.MILLISECOND, 0);

		Calendar comienzoMeriendaNoche = Calendar.getInstance();
		comienzoMeriendaNoche.set(Calendar.HOUR_OF_DAY, 16);
		comienzoMeriendaNoche.set(Calendar.MINUTE, 0);
		comienzoMeriendaNoche.set(Calendar.SECOND, 0);
		comienzoMeriendaNoche.set(Calendar.MILLISECOND, 0);

		Calendar comienzoCena = Calendar.getInstance();
		comienzoCena.set(Calendar.HOUR_OF_DAY, 19);
		comienzoCena.set(Calendar.MINUTE, 0);
		comienzoCena.set(Calendar.SECOND, 0);
		comienzoCena.set(Calendar.MILLISECOND, 0);

		// With a null or empty deliveryDate, timeOrder keeps the current time.
		if(!Strings.isNullOrEmpty(order.deliveryDate)) {

			// Expects a date and a time separated by "T". Without a "T", index 1 does not exist
			// and ArrayIndexOutOfBoundsException is thrown.
			String[] deliveryDateTimeSplit = order.deliveryDate.split("T");
			// Only the trailing "Z" is removed, and the hours are applied to the local calendar
			// without any time-zone conversion. Each of the three parts must parse as an integer,
			// so fractional seconds such as "01.5" throw NumberFormatException.
			String timeString = deliveryDateTimeSplit[1].replace("Z","");

			//lo separo por : por ejemplo 13:07:01 lo spliteo y me queda 13 , 07 , 01
			String[] timeSplit = timeString.split(":");
			String hoursString = timeSplit[0];
			String minutesString = timeSplit[1];
			String secondsString = timeSplit[2];
			int hours = Integer.parseInt(hoursString);
			int minutes = Integer.parseInt(minutesString);
			int seconds = Integer.parseInt(secondsString);

			timeOrder.set(Calendar.HOUR_OF_DAY, hours);
			timeOrder.set(Calendar.MINUTE, minutes);
			timeOrder.set(Calendar.SECOND, seconds);
			timeOrder.set(Calendar.MILLISECOND, 0);


		}

		final String TIMEORDER_CAMPAIN_BREAKFAST = "app_timeorder_breakfast";
		final String TIMEORDER_CAMPAIN_LUNCH = "app_timeorder_lunch";
		final String TIMEORDER_CAMPAIN_AFTERNOON = "app_timeorder_afternoon";
		final String TIMEORDER_CAMPAIN_DINNER = "app_timeorder_dinner";

		// Intervals include their start and exclude their end: breakfast covers 07:00 to 10:59:59,
		// lunch 11:00 to 15:59:59, and afternoon 16:00 to 18:59:59. A time of 13:07:01 therefore
		// counts as lunch.
		if(!timeOrder.before(comienzoDesayuno) && timeOrder.before(comienzoAlmuerzo)){
			appboyConfiguration.incrementCustomUserAttribute(TIMEORDER_CAMPAIN_BREAKFAST);
		} else if (!timeOrder.before(comienzoAlmuerzo) && timeOrder.before(comienzoMeriendaNoche)){
			appboyConfiguration.incrementCustomUserAttribute(TIMEORDER_CAMPAIN_LUNCH);
		} else if (!timeOrder.before(comienzoMeriendaNoche) && timeOrder.before(comienzoCena)){
			appboyConfiguration.incrementCustomUserAttribute(TIMEORDER_CAMPAIN_AFTERNOON);
		} else if(!timeOrder.before(comienzoCena) || timeOrder.before(comienzoDesayuno)) {
			appboyConfiguration.incrementCustomUserAttribute(TIMEORDER_CAMPAIN_DINNER);
		}
	}

    /**
     * Hands the whole map to the logger's map overload in one call, unlike the fixed event names
     * used elsewhere.
     */
    public static void setTrackEvent(Context context,Map<String, Object> map){
        appboyLogger.logEvent(map);
    }

}
