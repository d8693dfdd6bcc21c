// Stand-in for Google Play services App Indexing (com.google.android.gms:play-services-appindexing, not served by the
// registry): the client that GoogleApiClient.Builder.build() makes for AppIndex.APP_INDEX_API. It needs no Google Play
// services and binds to no service: connecting succeeds at once (reported on the main looper, the client's handler
// thread, as a bound client reports it), disconnecting ends the connection.
package com.google.android.gms.appindexing;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

final class AppIndexClient implements Api.Client {
    private boolean connected;

    @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS));
    }

    @Override public void disconnect() { connected = false; }

    @Override public void disconnect(String reason) { connected = false; }

    @Override public boolean isConnected() { return connected; }

    @Override public boolean isConnecting() { return false; }

    @Override public int getMinApkVersion() { return 0; }

    @Override public Intent getSignInIntent() { return null; }

    @Override public IBinder getServiceBrokerBinder() { return null; }

    @Override public String getEndpointPackageName() { return null; }

    @Override public String getLastDisconnectMessage() { return null; }

    @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }

    @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }

    @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }

    @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { callbacks.onSignOutComplete(); }

    @Override public boolean providesSignIn() { return false; }

    @Override public boolean requiresAccount() { return false; }

    @Override public boolean requiresGooglePlayServices() { return false; }

    @Override public boolean requiresSignIn() { return false; }

    @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }

    @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
}
