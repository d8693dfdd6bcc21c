/*
 * Matches an incoming intent's data URI against registered deep link entries and starts the
 * activity named by the first match. The target is reached either directly by class or through a
 * named static method that takes a Context and returns the Intent. Path parameters, then query
 * parameters, then the full URI are put as string extras on top of a copy of the source intent's
 * extras. Each result the dispatch returns is also sent as a local broadcast.
 */
package com.renretix.access.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.DeepLinkUri;
import com.airbnb.deeplinkdispatch.Parser;
import com.renretix.deeplinks.AppDeepLinkModuleLoader;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Dispatches a link to the activity that its module loader registers, with the link's path and
 * query parameters as string extras.
 */
public final class DeepLinkDelegate {
  private static final String TAG = "DeepLinkDelegate";

  /**
   * Holds the one loader given to the constructor; findEntry asks the loaders in list order.
   */
  private final List<? extends Parser> loaders;

  public DeepLinkDelegate(AppDeepLinkModuleLoader appDeepLinkModuleLoader) {
    this.loaders = Arrays.asList(appDeepLinkModuleLoader);
  }

  private DeepLinkEntry findEntry(String uriString) {
    // The first loader that returns a non-null entry wins. When none matches, the result is null,
    // which supportsUri reports as false.
    for (Parser loader : loaders) {
      DeepLinkEntry entry = loader.parseUri(uriString);
      if (entry != null) {
        return entry;
      }
    }
    return null;
  }

  public DeepLinkResult dispatchFrom(Activity activity) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    return dispatchFrom(activity, activity.getIntent());
  }

  public DeepLinkResult dispatchFrom(Activity activity, Intent sourceIntent) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    if (sourceIntent == null) {
      throw new NullPointerException("sourceIntent == null");
    }
    Uri uri = sourceIntent.getData();
    if (uri == null) {
      // With no data URI, the result is a failure with a null uri, and the broadcast sends an
      // empty string in its place.
      return createResultAndNotify(activity, false, null, "No Uri in given activity's intent.");
    }
    String uriString = uri.toString();
    DeepLinkEntry entry = findEntry(uriString);
    if (entry == null) {
      return createResultAndNotify(activity, false, uri, "No registered entity to handle deep link: " + uri.toString());
    }
    DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
    Map<String, String> params = entry.getParameters(uriString);
    // Query values are put after path parameters, so a name that appears in both keeps the query's
    // value: a path id=5 and a query id=7 give id=7, with a warning. When a name repeats in the
    // query, its last value stays.
    for (String queryParameter : deepLinkUri.queryParameterNames()) {
      for (String queryParameterValue : deepLinkUri.queryParameterValues(queryParameter)) {
        if (params.containsKey(queryParameter)) {
          Log.w(TAG, "Duplicate parameter name in path and query param: " + queryParameter);
        }
        params.put(queryParameter, queryParameterValue);
      }
    }
    // Put last, so the full URI under DeepLink.URI replaces any path or query parameter of the
    // same name.
    params.put(DeepLink.URI, uri.toString());
    // Starts from a copy of the source extras; the string parameters then overwrite any extra that
    // shares their key.
    Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
    for (Map.Entry<String, String> parameterEntry : params.entrySet()) {
      parameters.putString(parameterEntry.getKey(), parameterEntry.getValue());
    }
    try {
      Class<?> c = entry.getActivityClass();
      Intent newIntent;
      if (entry.getType() == DeepLinkEntry.Type.CLASS) {
        newIntent = new Intent(activity, c);
      } else {
        // Method entries call the named public method through reflection, with the source activity
        // as its Context; the Intent it returns becomes the one to start.
        newIntent = (Intent) c.getMethod(entry.getMethod(), Context.class).invoke(c, activity);
      }
      // Action and data from the source fill in only where the built intent left them null.
      if (newIntent.getAction() == null) {
        newIntent.setAction(sourceIntent.getAction());
      }
      if (newIntent.getData() == null) {
        newIntent.setData(sourceIntent.getData());
      }
      newIntent.putExtras(parameters);
      newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
      newIntent.putExtra(DeepLink.REFERRER_URI, uri);
      if (activity.getCallingActivity() != null) {
        // setFlags replaces the intent's flags; when this activity was started for a result, the
        // reply goes on to the original caller.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
      }
      activity.startActivity(newIntent);
      return createResultAndNotify(activity, true, uri, null);
    } catch (NoSuchMethodException exception) {
      return createResultAndNotify(activity, false, uri, "Deep link to non-existent method: " + entry.getMethod());
    } catch (IllegalAccessException exception) {
      return createResultAndNotify(activity, false, uri, "Could not deep link to method: " + entry.getMethod());
    } catch (InvocationTargetException exception) {
      return createResultAndNotify(activity, false, uri, "Could not deep link to method: " + entry.getMethod());
    }
  }

  private static DeepLinkResult createResultAndNotify(Context context, final boolean successful,
      final Uri uri, final String error) {
    notifyListener(context, !successful, uri, error);
    return new DeepLinkResult(successful, uri != null ? uri.toString() : null, error);
  }

  private static void notifyListener(Context context, boolean isError, Uri uri, String errorMessage) {
    Intent intent = new Intent();
    intent.setAction(DeepLinkHandler.ACTION);
    // The error message is added only for failures.
    intent.putExtra(DeepLinkHandler.EXTRA_URI, uri != null ? uri.toString() : "");
    intent.putExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, !isError);
    if (isError) {
      intent.putExtra(DeepLinkHandler.EXTRA_ERROR_MESSAGE, errorMessage);
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  public boolean supportsUri(String uriString) {
    return findEntry(uriString) != null;
  }
}
