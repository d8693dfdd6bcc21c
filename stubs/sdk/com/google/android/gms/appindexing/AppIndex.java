// Stand-in for Google Play services App Indexing (com.google.android.gms:play-services-appindexing, not served by the
// registry): the members the app calls. Nothing is indexed anywhere: started actions are kept in memory until they end, and every call succeeds at once.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> APP_INDEX_API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connected,
                        GoogleApiClient.OnConnectionFailedListener failed) {
                    return new AppIndexClient(looper);
                }
            }, new Api.ClientKey<>());

    private static final List<Action> startedActions = new ArrayList<>();

    /**
     * The client argument is ignored, so actions from every client share one static list, and end
     * removes the same Action object, as Action does not override equals.
     */
    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(GoogleApiClient client, Action action) {
            synchronized (startedActions) {
                startedActions.add(action);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient client, Action action) {
            synchronized (startedActions) {
                startedActions.remove(action);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    private AppIndex() {
    }

    /**
     * Not part of App Indexing: a copy taken under the lock, which later start or end calls leave
     * unchanged.
     */
    public static List<Action> getStartedActions() {
        synchronized (startedActions) {
            return new ArrayList<>(startedActions);
        }
    }
}
