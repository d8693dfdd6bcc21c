/*
 * Keeps one shared WebView for the process, created lazily and then reused. Creation and teardown
 * happen only when the WEB_VIEW flag is enabled. Creation happens only on the main thread, where a
 * WebView must be built; on any other thread getWebView returns null. One lock guards creation,
 * teardown and the existence check.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;

public class WebViewHolder
{
    @Nullable
    private static volatile WebView sharedWebView;

    private static final Lock lock;

    private static final String tag = LogHelper.tagFor(WebViewHolder.class);

    static
    {
        lock = new ReentrantLock();
    }

    private WebViewHolder()
    {
    }

    public static WebView getWebView(Context context)
    {
        boolean isUI = Globals2.WEB_VIEW.isEnabled();
        if(!isUI) return null;

        final Looper mainLooper = Looper.getMainLooper();
        final Looper myLooper = Looper.myLooper();
        final boolean isNotMainThread = mainLooper != myLooper;
        if(isNotMainThread) return null;

        if(sharedWebView == null)
        {
            try
            {
                lock.lock();
                // Checked again under the lock so two callers never both construct a view.
                if(sharedWebView == null)
                {
                    sharedWebView = new WebView(context);
                }
            }
            catch (Throwable e)
            {
                // A failed construction is only logged and leaves the field null, so the caller
                // gets null and the next call tries again.
                if (e instanceof Exception)
                {
                    LogHelper.logFormatted(tag, "WebView not available: {}", e.toString());
                }
                else
                {
                    LogHelper.logFormatted(tag, "WebView not available: {}", e.toString());
                }
            }
            finally
            {
                lock.unlock();
            }
        }
        else
        {
            LogHelper.log(tag, "Reusing webview");
        }

        return sharedWebView;
    }

    public static void destroyWebView()
    {
        boolean isUI = Globals2.WEB_VIEW.isEnabled();
        if(!isUI) return;

        try
        {
            lock.lock();
            if(sharedWebView != null)
            {
                // Copied to a local so the posted task still holds the view after the field is
                // cleared below.
                final WebView webView = sharedWebView;
                // Teardown must run on the main thread, so it is posted there; a getWebView call
                // made before it runs already builds a new view.
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        webView.removeAllViews();
                        webView.destroy();
                    }
                });
            }
            sharedWebView = null;
        }
        finally
        {
            lock.unlock();
        }
    }

    public static boolean hasWebView()
    {
        try
        {
            lock.lock();
            return sharedWebView != null;
        }
        finally
        {
            lock.unlock();
        }
    }
}
