// Stand-in for Google Play services App Indexing (com.google.android.gms:play-services-appindexing, not served by the
// registry): the members the app calls. Nothing is indexed anywhere: started actions are kept in memory until they end, and every call succeeds at once.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> APP_INDEX_API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(android.content.Context context, android.os.Looper looper,
                        com.google.android.gms.common.internal.ClientSettings settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    return new LocalClient();
                }
            }, new Api.ClientKey<>());

    /** The indexing client: connected once asked to connect, with nothing behind it (no service binding is reported). */
    private static final class LocalClient implements Api.Client {
        private boolean connected;

        @Override public void connect(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
        }
        @Override public void disconnect() { connected = false; }
        @Override public void disconnect(String reason) { connected = false; }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public int getMinApkVersion() { return 0; }
        @Override public android.content.Intent getSignInIntent() { return null; }
        @Override public android.os.IBinder getServiceBrokerBinder() { return null; }
        @Override public String getEndpointPackageName() { return "com.google.android.gms"; }
        @Override public String getLastDisconnectMessage() { return null; }
        @Override public java.util.Set<com.google.android.gms.common.api.Scope> getScopesForConnectionlessNonSignIn() { return java.util.Collections.emptySet(); }
        @Override public void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) { }
        @Override public void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accessor, java.util.Set<com.google.android.gms.common.api.Scope> scopes) { }
        @Override public void onUserSignOut(com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks callbacks) { }
        @Override public boolean providesSignIn() { return false; }
        @Override public boolean requiresAccount() { return false; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean requiresSignIn() { return false; }
        @Override public com.google.android.gms.common.Feature[] getAvailableFeatures() { return new com.google.android.gms.common.Feature[0]; }
        @Override public com.google.android.gms.common.Feature[] getRequiredFeatures() { return new com.google.android.gms.common.Feature[0]; }
    }

    private static final List<Action> startedActions = new ArrayList<>();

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

    public static List<Action> getStartedActions() {
        synchronized (startedActions) {
            return new ArrayList<>(startedActions);
        }
    }
}
