/*
 * Resolves feature-flag variations for callers by combining a local database, reached through
 * FWFDbHelper, with Retrofit calls to a remote API, and hands each outcome to a single-feature or
 * multi-feature callback. A single-key request usually goes through getVariationFromDB. It loads
 * the stored row on a background AsyncTask, then on the main thread returns the cached value,
 * refreshes it in the background, or fetches it now through insertOrUpdateVariationFromApi. Batch
 * requests either fetch and store rows, or collect results into the shared fwfResultHashMap and
 * deliver them through returnResponse or once the finished count matches the subscribed bucket.
 * Keys being fetched are tracked in the unfinished list as the feature key followed by the access
 * token, marked before each call is enqueued and cleared when it responds or fails. Failures store
 * a placeholder row that carries the error cause, and the caller is answered from a fallback:
 * either the last stored variation or a fixed value.
 */
package fwfd.com.fwfsdk.manager;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;

import fwfd.com.fwfsdk.FunWithFlags;
import fwfd.com.fwfsdk.manager.callback.FWFFeatureCallback;
import fwfd.com.fwfsdk.manager.callback.FWFFeaturesCallback;
import fwfd.com.fwfsdk.model.db.FWFDbHelper;
import fwfd.com.fwfsdk.model.db.FWFFallback;
import fwfd.com.fwfsdk.model.db.FWFFeature;
import fwfd.com.fwfsdk.model.db.FWFResult;
import fwfd.com.fwfsdk.model.db.FWFUser;
import fwfd.com.fwfsdk.network.FWFAPIClient;
import fwfd.com.fwfsdk.network.FWFAPIService;
import fwfd.com.fwfsdk.network.FWFPut;
import fwfd.com.fwfsdk.network.features.FWFGetFeaturesRequest;
import fwfd.com.fwfsdk.util.FWFCounter;
import fwfd.com.fwfsdk.util.FWFLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Instrumented
public class FWFDataManager {

    /**
     * In-flight marks, each the feature key with the access token appended, so key "promo" with
     * token "abc" is stored as "promoabc". Every read and write goes through the synchronized
     * methods below.
     */
    private ArrayList<String> unfinished = new ArrayList<>();
    /**
     * Results gathered across asynchronous steps of a batch request. createFeaturesList, the
     * hash-map API path and the batch DB callback all add to it, and it is emptied after each
     * delivery, so results from one batch do not leak into the next.
     */
    private HashMap<String, FWFResult> fwfResultHashMap = new HashMap<>();
    /**
     * Counts results that the batch DB callback newly added for subscribed keys. It is compared
     * with featuresSubscribed.size() to decide delivery and reset to 0 after a delivery.
     */
    private int finished = 0;
    /**
     * Created lazily by getInstance and reused by every later call to it.
     */
    private static FWFDataManager instance;

    /**
     * Bound by loadDatabaseHelper. Methods that use it without loading it first, such as
     * deleteTable and the API callbacks, depend on an earlier entry point having set it, otherwise
     * they throw NullPointerException.
     */
    FWFDbHelper dbHelper;
    /**
     * Fallbacks sorted by createFeaturesList into three buckets: subscribed rows with no
     * variation, unsubscribed rows without a usable variation, and keys with no stored row. All
     * three are rebuilt on each batch getVariationsFromDB call and read by its inner DB callback.
     */
    HashMap<String, FWFFallback> featuresSubscribed;
    HashMap<String, FWFFallback> featuresNotSubscribed;
    HashMap<String, FWFFallback> featuresNotExist;


    /**
     * Lazily creates the shared instance on first use. Fields such as unfinished and
     * fwfResultHashMap are shared by everyone who goes through it.
     */
    public static FWFDataManager getInstance() {
        if(instance == null) {
            instance = new FWFDataManager();
        }
        return instance;
    }

    /**
     * Rebinds dbHelper from the given context on every call. Most public entry points call this
     * first so the helper is ready before any database access.
     */
    private void loadDatabaseHelper(Context context) {
        dbHelper = FWFDbHelper.getInstance(context);
    }


    /**
     * Expects the combined key-plus-token form, the same string addUnfinished stored.
     */
    public synchronized boolean isUnfinished(String variationId) {
        if(unfinished != null) {
            return unfinished.contains(variationId);
        }
        return false;
    }

    /**
     * Appends accessToken to each key to form the in-flight mark and returns true at the first
     * match. An empty array gives false, and any element that is not a String throws
     * ClassCastException.
     */
    final synchronized boolean atLeastOneIsUnfinished(Object[] featureKeys, String accessToken) {
        if(unfinished != null) {
            for(Object o: featureKeys) {
                String str = (String) o;
                if(unfinished.contains(str.concat(accessToken))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Duplicates are ignored, so each mark appears at most once. Overlapping requests for the same
     * key therefore share one mark, and whichever finishes first clears it.
     */
    private synchronized void addUnfinished(String variationId) {
        if(unfinished != null && !unfinished.contains(variationId)) {
            unfinished.add(variationId);
        }
    }

    /**
     * Removing a mark that is absent does nothing, so callers may clear a mark more than once
     * without harm.
     */
    public synchronized void removeUnfinished(String variationId) {
        if(unfinished != null && unfinished.contains(variationId)) {
            unfinished.remove(variationId);
        }
    }

    /**
     * Wraps a successful variation for the single-feature callback. A null callback drops the
     * result silently.
     */
    final void createFWFResult(Object variation,
                                      boolean abTest,
                                      JsonObject explanation,
                                      FWFFeatureCallback callback) {
        if(callback != null) {
            callback.onFwfResponse(new FWFResult(variation, abTest, explanation));
        }
    }

    private void createFWFResultHash(Object variation,
                                    boolean abTest,
                                    JsonObject explanation,
                                    FWFFeatureCallback callback) {
        if(callback != null) {
            callback.onFwfResponse(new FWFResult(variation, abTest, explanation));
        }
    }

    /**
     * Records a failure: it stores a placeholder row carrying the error cause, logs the message,
     * then answers the callback from the fallback. The fallback is read only when callback is
     * non-null, which lets createFeaturesError pass null for both.
     */
    private void createFeatureError(Context context,
                                           String featureKey,
                                           int subscribed,
                                           String accessToken,
                                           String errorCause,
                                           String logMessage,
                                           FWFFallback fallback,
                                           FWFFeatureCallback callback) {
        FWFFeature feature = createNullFeatureVariation(featureKey, subscribed, accessToken, errorCause);
        dbHelper.insertOrUpdateFeature(feature);
        FWFLogger.logError(logMessage);
        if(callback != null) {
            callback.onFwfResponse(createErrorFWFResult(context, featureKey, accessToken, fallback, logMessage));
        }
    }

    /**
     * Builds the answer given when a fetch fails. With FROM_DB it prefers the last stored
     * variation, labelled LAST_VARIATION_FALLBACK. With FROM_VALUE, or with FROM_DB and nothing
     * stored, it uses the fixed value labelled VALUE_FALLBACK. Any other type returns null, and a
     * null fallback throws NullPointerException at getType.
     */
    final FWFResult createErrorFWFResult(Context context,
                                         String featureKey,
                                         String accessToken,
                                         FWFFallback fallback,
                                         String message) {
        FWFResult result = null;
        if(fallback.getType() == FWFFallback.FallbackTypes.FROM_DB) {
            Object lastWorkingValue = getLastVariation(context, featureKey, accessToken);
            if(lastWorkingValue != null) {
                result = new FWFResult(lastWorkingValue, message, "LAST_VARIATION_FALLBACK");
            } else {
                result = new FWFResult(fallback.getValue(), message, "VALUE_FALLBACK");
            }
        } else if(fallback.getType() == FWFFallback.FallbackTypes.FROM_VALUE) {
            result = new FWFResult(fallback.getValue(), message, "VALUE_FALLBACK");
        }
        return result;
    }



    /**
     * Writes one placeholder row per key without answering anyone and without clearing in-flight
     * marks; getVariationsFromApi clears those itself once the call ends.
     */
    private void createFeaturesError(Context context,
                                            String[] fwfFeaturesKey,
                                            int subscribed,
                                            String accessToken,
                                            String error,
                                            String message) {
        for(String feature: fwfFeaturesKey) {
            createFeatureError(context, feature, subscribed, accessToken,
                    error, message, null, null);
        }
    }

    /**
     * For each key this stores a placeholder row, builds the fallback answer, clears the in-flight
     * mark and records the answer both locally and in the shared fwfResultHashMap. The callers
     * shown pass a null callback and deliver the shared map through returnResponse instead.
     */
    private void createFeaturesHashMapError(Context context,
                                            HashMap<String, FWFFallback> fwfFeaturesKey,
                                            int subscribed,
                                            String accessToken,
                                            String error,
                                            String message,
                                            FWFFeaturesCallback callback) {
        HashMap<String, FWFResult> hash = new HashMap<>();
        for(String key: fwfFeaturesKey.keySet()) {
            FWFFallback fallback = fwfFeaturesKey.get(key);
            // The callback is null here, so createFeatureError does not build an answer; the
            // fallback answer is built on the next line instead.
            createFeatureError(context, key, subscribed, accessToken,
                    error, message, fallback, null);
            FWFResult result = createErrorFWFResult(context, key, accessToken, fallback, message);
            removeUnfinished(key.concat(accessToken));
            hash.put(key, result);
            fwfResultHashMap.put(key, result);
        }
        if(callback != null) {
            callback.onFwfResponse(hash);
        }
    }

    private FWFFeature createNullFeatureVariation(String featureKey,
                                                            int subscribed,
                                                            String accessToken,
                                                            String issue) {
        FWFFeature notFound = new FWFFeature(featureKey, accessToken, subscribed, issue);
        return notFound;
    }

    /**
     * Builds the batch request body from the keys plus the current user's identity fields. Callers
     * build it inside their try block, so a failure here, such as a null user, falls into their
     * error path.
     */
    private FWFGetFeaturesRequest createGetFeaturesRequest(String[] featureKeys) {
        FWFGetFeaturesRequest request = new FWFGetFeaturesRequest(featureKeys.length);
        String[] featureList = featureKeys;
        FWFUser user = FunWithFlags.getInstance().getUser();
        request.setFeatureList(featureList);
        request.setUserId(user.getUserId());
        request.setEmail(user.getEmail());
        request.setGoogleClientId(user.getGoogleClientId());
        request.setCustom(user.getCustom());
        return request;
    }

    /**
     * The response body is a JSON object keyed by feature key, and each value must itself be an
     * object, because getAsJsonObject throws otherwise. Each parsed feature is stamped with its
     * key, the token, the current time and the subscription flag before it is stored.
     */
    private ArrayList<FWFFeature> getFWFFeaturesFromJson(JsonObject object, int subscribed, String accessToken) {
        ArrayList<FWFFeature> list = new ArrayList<>();

        for(Map.Entry<String, JsonElement> entry: object.entrySet()) {
            Gson g = new Gson();
            FWFFeature fwfFeature = g.fromJson(object.getAsJsonObject(entry.getKey()), FWFFeature.class);
            fwfFeature.setKey(entry.getKey());
            fwfFeature.setAccessToken(accessToken);
            // getVariationFromDB later reads this stamp for its one-minute freshness check.
            fwfFeature.setDate(Calendar.getInstance().getTimeInMillis());
            fwfFeature.setSubscribe(subscribed);
            list.add(fwfFeature);
        }
        return list;
    }

    /**
     * Reloads the helper first, so this works even when called from a background thread before any
     * other entry point.
     */
    private ArrayList<FWFFeature> getFWFFeaturesIn(Context context, String[] featuresKeys) {
        loadDatabaseHelper(context);
        return dbHelper.getFWFFeaturesIn(featuresKeys);
    }


    public Object getLastVariation(Context context, final String featureKey, final String accessToken) {
        loadDatabaseHelper(context);
        return dbHelper.getLastVariation(featureKey, accessToken);
    }

    public FWFFeature getSubscribedFeature(Context context, final String featureKey, final String accessToken) {
        loadDatabaseHelper(context);
        return dbHelper.getFeature(featureKey, accessToken);
    }

    /**
     * Skips the cache entirely and always issues a network fetch, answering the callback with the
     * fresh value or the fallback.
     */
    public void getVariationFromApi(final Context context,
                                    final String featureKey,
                                    final int subscribed,
                                    final String accessToken,
                                    final FWFFallback fallback,
                                    final FWFFeatureCallback callback) {
        loadDatabaseHelper(context);
        insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback,  callback);
    }

    /**
     * Reads the stored row and auth token on a background thread, then chooses on the main thread
     * what the caller gets. The choice depends on whether the key is in flight, the connection
     * state, the auth token, the row's deleted, valid and subscribe flags, and its age.
     */
    void getVariationFromDB(final Context context,
                                   final String featureKey,
                                   final int subscribed,
                                   final String accessToken,
                                   final boolean ignoreInternetConnection,
                                   final FWFFallback fallback,
                                   final FWFFeatureCallback callback) {

        loadDatabaseHelper(context);

        // Only the database read and token lookup run in doInBackground. Every decision, fetch and
        // callback happens in onPostExecute on the main thread.
        new AsyncTask<Void, Void, Void>() {
            FWFFeature fwfFeature;
            String authToken;

            @Override
            protected Void doInBackground(Void... voids) {
                fwfFeature = dbHelper.getFeature(featureKey, accessToken);
                authToken = FunWithFlags.getInstance().getAuthToken();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                final FWFFeature feat = fwfFeature;
                // Staleness needs a stored row. Example: a row stamped at time t read at t+59999
                // ms is fresh, while at t+60000 ms it counts as older than a minute.
                boolean morethanaminute = false;
                if (feat != null) {
                    long timeAux = Calendar.getInstance().getTimeInMillis() - feat.getDate();
                    if (timeAux >= 60 * 1000) {
                        morethanaminute =  true;
                    }
                }
                // When the key is not in flight, this branch may start fetches and background
                // refreshes. The in-flight branch at the final else starts no background refresh.
                if (!isUnfinished(featureKey + accessToken)) {
                    // Offline and not told to ignore the connection. A fetch is still attempted
                    // for a missing or invalid row, and if that fetch fails the fallback answers
                    // the caller.
                    if (!ignoreInternetConnection && !InternetConnection.getInstance().isConnected(context)) {
                        if (feat == null) {
                            insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
                            return;
                        } else if (feat.isDeleted()) {
                            if (feat.isValid()) {
                                createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                return;
                            } else {
                                createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                return;
                            }
                        } else {
                            if (!feat.isValid()) {
                                insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
                                return;
                            } else {
                                // A stale subscribed row is refreshed in the background for later
                                // calls, while this caller gets the current stored value right
                                // away. The refresh never calls the callback.
                                if (feat.getSubscribe() == 1) {
                                    if (morethanaminute) {
                                        updateVariationTask(context, featureKey, subscribed, accessToken);
                                        createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                        return;
                                    } else {
                                        createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                        return;
                                    }
                                } else {
                                    createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                    return;
                                }
                            }
                        }
                    } else {
                        // A null or empty auth token sends the request to the guest branch below,
                        // which never fetches.
                        if(authToken != null && authToken.length() > 0) {
                            if (feat == null) {
                                insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
                            } else if (feat.isDeleted()) {
                                if (feat.isValid()) {
                                    if (morethanaminute) {
                                        updateVariationTask(context, featureKey, subscribed, accessToken);
                                        createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                        return;
                                    } else {
                                        createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                        return;
                                    }
                                } else {
                                    insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
                                    return;
                                }
                            } else {
                                // A row that is not deleted but is invalid is fetched now, and the
                                // fetch answers the callback.
                                if (!feat.isValid()) {
                                    insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
                                } else {
                                    if (feat.getSubscribe() == 1) {
                                        if (morethanaminute) {
                                            updateVariationTask(context, featureKey, subscribed, accessToken);
                                            createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                            return;
                                        } else {
                                            createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                            return;
                                        }
                                    } else {
                                        createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Without an auth token, a missing row gives a GUEST_ACCESS result
                            // with a null value instead of the fallback. Any stored row is
                            // returned as is, whatever its flags.
                            if (feat == null) {
                                String fwfError = "GUEST_ACCESS";
                                String debugMessage = "FWF - Can't get feature from DB when Client ID is not present.";
                                FWFResult fwfResult = new FWFResult(null, debugMessage, fwfError);
                                FWFLogger.logInfo(debugMessage);
                                if(callback != null) {
                                    callback.onFwfResponse(fwfResult);
                                }
                            } else {
                                if (feat.isDeleted()) {
                                    if (feat.isValid()) {
                                        createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                    } else {
                                        createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                    }
                                } else {
                                    createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                }
                            }
                        }
                    }
                } else {
                    // Another request for this key is still running. No background refresh is
                    // started, yet a missing row or an unsubscribed row without a variation still
                    // issues its own fetch.
                    if(authToken != null && authToken.length() > 0) {
                        if (feat == null) {
                            insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
                        } else if (feat.isDeleted()) {
                            if (feat.isValid()) {
                                createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                            } else {
                                createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                            }
                        } else {
                            // An unsubscribed row with a null variation is fetched now, while any
                            // other row is returned as stored.
                            if (feat.getSubscribe() == 0) {
                                if (feat.getVariation() == null) {
                                    insertOrUpdateVariationFromApi(context, featureKey, subscribed, accessToken, fallback, callback);
                                } else {
                                    createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                }
                            } else {
                                createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                            }
                        }
                    } else {
                        if (feat == null) {
                            String fwfError = "GUEST_ACCESS";
                            String debugMessage = "FWF - Can't get feature from DB when Client ID is not present.";
                            FWFResult fwfResult = new FWFResult(null, debugMessage, fwfError);
                            FWFLogger.logInfo(debugMessage);
                            if(callback != null) {
                                callback.onFwfResponse(fwfResult);
                            }
                        } else {
                            if (feat.isDeleted()) {
                                if (feat.isValid()) {
                                    createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                } else {
                                    createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                                }
                            } else {
                                createFWFResult(feat.getVariation(), feat.getAbTest(), feat.getExplanation(), callback);
                            }
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Batch fetch that only writes rows to the database and answers no callback. Every requested
     * key is marked in flight for the duration of the call.
     */
    public void getVariationsFromApi(final Context context,
                                     final String[] featuresKey,
                                     final int subscribed,
                                     final String accessToken) {

        loadDatabaseHelper(context);

        Call<JsonObject> callFeature;
        try {
            FWFAPIService service = FWFAPIClient.getFWFAPIClient();
            FWFGetFeaturesRequest request = createGetFeaturesRequest(featuresKey);
            for(String feature: featuresKey) {
                addUnfinished(feature.concat(accessToken));
            }
            // The debug flag is sent as the string "true" or "false".
            callFeature = service.getFWFFeatures(request, accessToken, FunWithFlags.getInstance().getFwfConfig().isDebugMode() + "");
        } catch (Exception e) {
            createFeaturesError(context, featuresKey, subscribed, accessToken, e.getMessage(), "FWFDataManager - Cannot create FWFAPIClient");
            return;
        }

        callFeature.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    JsonObject responseBody = response.body();
                    ArrayList<FWFFeature> list = getFWFFeaturesFromJson(responseBody, subscribed, accessToken);
                    String contextParam;
                    for (int i =0; i < list.size(); i++) {
                        contextParam = list.get(i).getRelevantContext();
                        // Wraps the relevant context in commas, so "a,b" is stored as ",a,b,". A
                        // null value is stored as ",null," by string concatenation.
                        contextParam = "," + contextParam + ",";
                        list.get(i).setRelevantContext(contextParam);
                        dbHelper.insertOrUpdateFeature(list.get(i));
                    }

                } else {
                    // On a non-success status, a placeholder row is written for every requested
                    // key, whether or not any data came back.
                    createFeaturesError(context, featuresKey, subscribed, accessToken,
                            "Response not successful, error code: " + response.code(),
                            "FWFDataManager - Response not successful, error code: " + response.code());

                }
                // Marks are cleared after both outcomes. Keys missing from a successful body get
                // no row but are still cleared.
                for(String feature: featuresKey) {
                    removeUnfinished(feature.concat(accessToken));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                createFeaturesError(context, featuresKey, subscribed, accessToken,
                        t.getMessage(), "FWFDataManager - Problem when trying to call service");
                for(String feature: featuresKey) {
                    removeUnfinished(feature.concat(accessToken));
                }
            }
        });
    }

    /**
     * Fetches the keys of fwfFeaturesKey, the map from key to fallback, and adds one result per
     * key to the shared fwfResultHashMap. The caller receives them through returnResponse. Given a
     * counter, delivery waits until returnResponse finds that counter at 3. An empty key map skips
     * the network and passes on whatever the shared map already holds.
     */
    public void getVariationsFromApiHashMap(final Context context,
                                            final HashMap<String, FWFFallback> fwfFeaturesKey,
                                            final boolean ignoreInternetConnection,
                                            final int subscribed,
                                            final String accessToken,
                                            final FWFFeaturesCallback callback,
                                            FWFCounter counter) {
        if(fwfFeaturesKey.size() > 0) {
            Call<JsonObject> featuresCall;
            try {
                FWFAPIService service = FWFAPIClient.getFWFAPIClient();
                String[] featureList = fwfFeaturesKey.keySet().toArray(new String[fwfFeaturesKey.size()]);
                FWFGetFeaturesRequest request = createGetFeaturesRequest(featureList);
                for (String feature : featureList) {
                    addUnfinished(feature.concat(accessToken));
                }
                featuresCall = service.getFWFFeatures(request, accessToken, FunWithFlags.getInstance().getFwfConfig().isDebugMode() + "");
            } catch (Exception e) {
                // Marks added before the exception are cleared by createFeaturesHashMapError,
                // which also fills in fallback results for every key.
                createFeaturesHashMapError(context, fwfFeaturesKey, subscribed, accessToken, e.getMessage(), "FWFDataManager - Cannot create FWFAPIClient", null);
                returnResponse(fwfResultHashMap, callback, ignoreInternetConnection, counter);
                return;
            }

            featuresCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        JsonObject responseBody = response.body();
                        ArrayList<FWFFeature> list = getFWFFeaturesFromJson(responseBody, subscribed, accessToken);
                        String contextParam;
                        for(int i=0; i< list.size(); i++) {
                            contextParam = list.get(i).getRelevantContext();
                            contextParam = "," + contextParam + ",";
                            list.get(i).setRelevantContext(contextParam);
                            dbHelper.insertOrUpdateFeature(list.get(i));
                            // Results are added only for keys present in the response body, so a
                            // requested key that the server omits gets no entry in the delivered
                            // map.
                            FWFResult fwfResult = new FWFResult(list.get(i).getVariation(), list.get(i).getAbTest(), list.get(i).getExplanation());
                            fwfResultHashMap.put(list.get(i).getKey(), fwfResult);
                        }
                        for (String key : fwfFeaturesKey.keySet()) {
                            removeUnfinished(key.concat(accessToken));
                        }
                    } else {
                        // On a non-success status, every requested key is answered from its
                        // fallback. Unlike the failure path, no placeholder row is written here.
                        for (String key : fwfFeaturesKey.keySet()) {
                            FWFFallback fallback = fwfFeaturesKey.get(key);
                            removeUnfinished(key.concat(accessToken));
                            FWFResult fwfResult = createErrorFWFResult(context, key, accessToken, fallback,
                                    "Response not successful, error code: " + response.code() + " - FWFDataManager - Cannot create FWFAPIClient");
                            fwfResultHashMap.put(key, fwfResult);
                        }
                    }
                    returnResponse(fwfResultHashMap, callback, ignoreInternetConnection, counter);
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    createFeaturesHashMapError(context, fwfFeaturesKey, subscribed, accessToken, t.getMessage(), "FWFDataManager - Problem when trying to call service", null);
                    returnResponse(fwfResultHashMap, callback, ignoreInternetConnection, counter);
                }
            });
        } else {
            returnResponse(fwfResultHashMap, callback, ignoreInternetConnection, counter);
        }
    }

    /**
     * Loads the database helper first, because getVariationsFromApiHashMap and its callbacks use
     * dbHelper without loading it.
     */
    public void getVariationsFromApiHashMapInit(final Context context,
                                            final HashMap<String, FWFFallback> fwfFeaturesKey,
                                            final boolean ignoreInternetConnection,
                                            final int subscribed,
                                            final String accessToken,
                                            final FWFFeaturesCallback callback) {
        loadDatabaseHelper(context);
        // Passes no counter: a single request delivers at once, whether or not it is forced.
        getVariationsFromApiHashMap(context, fwfFeaturesKey, ignoreInternetConnection, subscribed, accessToken, callback, null);
    }

    // Delivers at once when forced or given no counter, otherwise only after the counter reaches
    // three.
    private void returnResponse(final HashMap<String, FWFResult> fwfResultHashMap,
                                final FWFFeaturesCallback callback,
                                final boolean checkInternetConnection,
                                final FWFCounter counter) {
        // checkInternetConnection receives the caller's ignoreInternetConnection flag.
        if(checkInternetConnection || counter == null) {
            callback.onFwfResponse(fwfResultHashMap);
            // The callback gets the shared map itself, and it is emptied as soon as onFwfResponse
            // returns.
            fwfResultHashMap.clear();
        } else {
            // Delivery happens only when getCounter returns exactly 3 after sumCounter. Until
            // then, results keep gathering in the shared map.
            counter.sumCounter();
            if(counter.getCounter() == 3) {
                callback.onFwfResponse(fwfResultHashMap);
                fwfResultHashMap.clear();
            }
        }
    }


    /**
     * Batch read from the database. createFeaturesList runs synchronously first to sort the keys
     * and fill in any usable stored results. A background task then checks the auth token. With a
     * token, a second task re-reads the rows and settles the subscribed keys. Without one, a
     * single GUEST_ACCESS result is sent instead of a map.
     */
    public void getVariationsFromDB(Context context, final HashMap<String, FWFFallback> fwfFeaturesKey, final int subscribed, final String accessToken, final FWFFeaturesCallback callback) {

        loadDatabaseHelper(context);
        final String[] featuresList = fwfFeaturesKey.keySet().toArray(new String[fwfFeaturesKey.size()]);

        // Must come before the tasks, because it rebuilds the featuresSubscribed and
        // featuresNotSubscribed buckets that the inner callback reads.
        createFeaturesList(context, fwfFeaturesKey, featuresList);

        new AsyncTask<Void, Void, Void>() {
            ArrayList<FWFFeature> list;
            String authToken;
            @Override
            protected Void doInBackground(Void... voids) {
                list = getFWFFeaturesIn(context, featuresList);
                authToken = FunWithFlags.getInstance().getAuthToken();
                return null;
            }

            @Override
            protected void onPostExecute(final Void aVoid) {
                super.onPostExecute(aVoid);
                if(authToken != null && authToken.length() > 0) {
                    getVariationsFromDB(context, featuresList, accessToken, callback);
                } else {
                    String fwfError = "GUEST_ACCESS";
                    String debugMessage = "FWF - Can't get list of features from DB when Client ID is not present.";
                    FWFResult fwfResult = new FWFResult(null, debugMessage, fwfError);
                    FWFLogger.logInfo(debugMessage);
                    if(callback != null) {
                        callback.onFwfResponse(fwfResult);
                    }
                }
            }

            // Re-reads the stored rows on a background thread, then on the main thread adds
            // results for subscribed keys and writes placeholder rows for unsubscribed ones.
            private void getVariationsFromDB(Context context, final String[] featuresList, final String accessToken, final FWFFeaturesCallback callback) {

                new AsyncTask<Void, Void, Void>() {

                    ArrayList<FWFFeature> list;

                    @Override
                    protected Void doInBackground(Void... voids) {
                        list = getFWFFeaturesIn(context, featuresList);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        if(list != null) {
                            for(FWFFeature f: list) {
                                // The containsKey guard adds each key at most once, and finished
                                // advances only for newly added keys. This keeps the count in line
                                // with featuresSubscribed.size().
                                if(featuresSubscribed.containsKey(f.getKey())) {
                                    if(f.getSubscribe() == 1) {
                                        // A subscribed row with a valid variation gives its stored
                                        // value. Otherwise the caller gets the fallback, with the
                                        // row's cause appended to the message.
                                        if(f.getVariation() != null && f.isValid()) {
                                            FWFResult result = new FWFResult(f.getVariation(), f.getAbTest(), f.getExplanation());
                                            if(!fwfResultHashMap.containsKey(f.getKey())) {
                                                fwfResultHashMap.put(f.getKey(), result);
                                                finished++;
                                            }
                                        } else {
                                            FWFFallback fallback = featuresSubscribed.get(f.getKey());
                                            FWFResult result = createErrorFWFResult(context,
                                                    f.getKey(),
                                                    accessToken,
                                                    fallback,
                                                    "Feature has null variation - FWFDataManager - " + f.getCause());
                                            if(!fwfResultHashMap.containsKey(f.getKey())) {
                                                fwfResultHashMap.put(f.getKey(), result);
                                                finished++;
                                            }
                                        }
                                    } else if(f.getSubscribe() == 0) {
                                        FWFFallback fallback = featuresSubscribed.get(f.getKey());
                                        if(f.getVariation() != null && f.isValid()) {
                                            FWFResult result = new FWFResult(f.getVariation(), f.getAbTest(), f.getExplanation());
                                            if(!fwfResultHashMap.containsKey(f.getKey())) {
                                                fwfResultHashMap.put(f.getKey(), result);
                                                finished++;
                                            }
                                        }
                                    }
                                } else if(featuresNotSubscribed.containsKey(f.getKey())) {
                                    FWFFallback fallback = featuresNotSubscribed.get(f.getKey());
                                    createFeatureError(context,
                                            f.getKey(),
                                            0,
                                            accessToken,
                                            "Cannot find feature on API  - FWFDataManager - " + f.getCause(),
                                            "Cannot find feature on API - FWFDataManager",
                                            fallback,
                                            null
                                    );
                                }
                            }
                            // Delivers a copy of everything gathered, including results filled in
                            // by createFeaturesList. Example: with two subscribed keys that both
                            // resolve, finished reaches 2 and the copy is sent. If one key adds
                            // nothing, finished stays at 1 and no delivery happens. With an empty
                            // subscribed bucket, delivery happens right away. A null callback
                            // leaves both the map and the count as they are.
                            if(finished == featuresSubscribed.size()) {
                                if(callback != null) {
                                    HashMap<String, FWFResult> resultHash = new HashMap<>();
                                    resultHash.putAll(fwfResultHashMap);
                                    callback.onFwfResponse(resultHash);
                                    fwfResultHashMap.clear();
                                    finished = 0;
                                }
                            }
                        } else {
                            // When the database read returns null, the caller gets an empty map.
                            if(callback != null) {
                                callback.onFwfResponse(new HashMap<String, FWFResult>());
                            }
                        }
                    }
                }.execute();
            }
        }.execute();
    }

    /**
     * Sorts the requested keys against their stored rows. An unsubscribed row with a valid
     * variation, or a subscribed row with any non-null variation, goes straight into
     * fwfResultHashMap. Unsubscribed rows without one go to featuresNotSubscribed, subscribed rows
     * with a null variation go to featuresSubscribed, and keys with no row go to featuresNotExist.
     */
    private void createFeaturesList(Context context, HashMap<String, FWFFallback> fwfFeaturesKey, String[] featuresList) {
        featuresSubscribed = new HashMap<>();
        featuresNotSubscribed = new HashMap<>();
        featuresNotExist = new HashMap<>();
        // Reads the database on the calling thread, before any AsyncTask starts.
        ArrayList<FWFFeature> dbList = getInstance().getFWFFeaturesIn(context, featuresList);
        for(Map.Entry<String, FWFFallback> entry: fwfFeaturesKey.entrySet()) {
            final String key = entry.getKey();
            final FWFFallback fallback = entry.getValue();
            // A probe holding only the key. Matching it against dbList depends on how
            // FWFFeature.equals treats this key-only instance.
            FWFFeature feature = new FWFFeature();
            feature.setKey(key);
            if(dbList.contains(feature)) {
                FWFFeature dbFeat = dbList.get(dbList.indexOf(feature));
                if(dbFeat.getSubscribe() == 0) {
                    if(dbFeat.getVariation() != null && dbFeat.isValid()) {
                        FWFResult result = new FWFResult(dbFeat.getVariation(), dbFeat.getAbTest(), dbFeat.getExplanation());
                        fwfResultHashMap.put(key, result);
                    } else {
                        featuresNotSubscribed.put(key, fallback);
                    }
                } else {
                    // Validity is not checked for subscribed rows here, so any non-null variation
                    // is accepted.
                    if(dbFeat.getVariation() == null) {
                        featuresSubscribed.put(key, fallback);
                    } else {
                        FWFResult result = new FWFResult(dbFeat.getVariation(), dbFeat.getAbTest(), dbFeat.getExplanation());
                        fwfResultHashMap.put(key, result);
                    }
                }
            } else {
                featuresNotExist.put(key, fallback);
            }
        }
    }

    /**
     * Single-key fetch that sends the user's attributes. On success it stores the row and answers
     * the callback with the fresh value. On a non-success status or a failure it stores a
     * placeholder and answers from fwfFallback. Both callers load dbHelper before reaching this.
     */
    final void insertOrUpdateVariationFromApi(final Context context,
                                                     final String featureKey,
                                                     final int subscribed,
                                                     final String accessToken,
                                                     final FWFFallback fwfFallback,
                                                     final FWFFeatureCallback callback) {

        Call<FWFPut> callFeature;
        try {
            FWFAPIService service = FWFAPIClient.getFWFAPIClient();
            FWFUser user = FunWithFlags.getInstance().getUser();
            // Marks the key in flight before the request. The mark is cleared when the request
            // completes.
            addUnfinished(featureKey.concat(accessToken));
            callFeature = service.getFWFFeature(featureKey, user.getAttributes(), accessToken, FunWithFlags.getInstance().getFwfConfig().isDebugMode() + "");
        } catch (Exception e) {
            createFeatureError(context, featureKey, subscribed, accessToken, e.getMessage(), "FWFDataManager - Cannot create FWFAPIClient", fwfFallback, callback);
            return;
        }


        callFeature.enqueue(new Callback<FWFPut>() {
            @Override
            public void onResponse(@NonNull Call<FWFPut> call, @NonNull Response<FWFPut> response) {
                if(response.isSuccessful()) {
                    FWFPut fwfPut = response.body();
                    // Builds the row from the response body, then wraps its relevant context in
                    // commas the same way as the batch paths.
                    FWFFeature feature = new FWFFeature(featureKey, fwfPut, subscribed, accessToken);
                    String contextParam = fwfPut.getRelevantContext();
                    contextParam = "," + contextParam + ",";
                    feature.setRelevantContext(contextParam);
                    dbHelper.insertOrUpdateFeature(feature);
                    // The mark is cleared before the callback, so a callback that asks again sees
                    // the key as no longer in flight.
                    removeUnfinished(featureKey.concat(accessToken));
                    createFWFResult(feature.getVariation(), feature.getAbTest(), feature.getExplanation(), callback);

                } else {
                    createFeatureError(context, featureKey, subscribed, accessToken,
                            "Response not successful, error code: " + response.code(),
                            "FWFDataManager - Response not successful, error code: " + response.code(),
                            fwfFallback,
                            callback);

                    // On error the mark is cleared only after createFeatureError has answered the
                    // callback.
                    removeUnfinished(featureKey.concat(accessToken));
                }
            }

            @Override
            public void onFailure(@NonNull Call<FWFPut> call, @NonNull Throwable t) {
                createFeatureError(context, featureKey, subscribed, accessToken,
                        t.getMessage(), "FWFDataManager - Problem when trying to call service",
                        fwfFallback, callback);
                removeUnfinished(featureKey.concat(accessToken));
            }
        });
    }

    /**
     * Background refresh of one key with no callback. A successful response overwrites the stored
     * row for the next read. A non-success status or a failure leaves the stored row untouched and
     * only clears the in-flight mark.
     */
    final void updateVariationTask(final Context context,
                                          final String featureKey,
                                          final int subscribed,
                                          final String accessToken) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                updateVariation(context, featureKey, subscribed, accessToken);
                return null;
            }

            private void updateVariation(final Context context,
                                                final String featureKey,
                                                final int subscribed,
                                                final String accessToken) {
                Call<FWFPut> callFeature;
                try {
                    FWFAPIService service = FWFAPIClient.getFWFAPIClient();
                    FWFUser user = FunWithFlags.getInstance().getUser();
                    // Builds the same mark string as concat does in the other paths.
                    addUnfinished(featureKey + accessToken);
                    callFeature = service.getFWFFeature(featureKey, user.getAttributes(), accessToken, FunWithFlags.getInstance().getFwfConfig().isDebugMode() + "");
                } catch (Exception e) {
                    return;
                }
                callFeature.enqueue(new Callback<FWFPut>() {
                    @Override
                    public void onResponse(@NonNull Call<FWFPut> call, @NonNull Response<FWFPut> response) {
                        // The refreshed row gets its relevant context wrapped in commas like the
                        // other fetch paths, then replaces the stored one.
                        if(response.isSuccessful()) {
                            FWFPut fwfPut = response.body();
                            FWFFeature feature = new FWFFeature(featureKey, fwfPut, subscribed, accessToken);
                            String contextParam = fwfPut.getRelevantContext();
                            contextParam = "," + contextParam + ",";
                            feature.setRelevantContext(contextParam);
                            dbHelper.insertOrUpdateFeature(feature);
                            removeUnfinished(featureKey + accessToken);
                        } else {
                            removeUnfinished(featureKey + accessToken);
                            return;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FWFPut> call, @NonNull Throwable t) {
                        removeUnfinished(featureKey + accessToken);
                        return;
                    }
                });
            }
        }.execute();
    }

    /**
     * Relies on dbHelper having been loaded by an earlier call and throws NullPointerException
     * otherwise.
     */
    void deleteTable() {
        dbHelper.deleteTable();
    }




}
