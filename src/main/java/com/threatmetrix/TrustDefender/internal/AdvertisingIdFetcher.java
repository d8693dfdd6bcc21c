/*
 * Gets the device advertising identifier by binding to the Google Play services advertising-id
 * service and calling its Binder directly. bindAdvertisingService must run first. The connection
 * callback stores the Binder and releases a one-shot latch, and waitForAdvertisingId blocks on
 * that latch for up to the given timeout. Once the latch opens, the wait sends one raw transaction
 * and reads the identifier string from the reply. A timeout, a missing connection or any failure
 * gives null.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AdvertisingIdFetcher implements AdvertisingIdHelper.Fetcher
{
    private static final String tag = LogHelper.tagFor(AdvertisingIdFetcher.class);

    @Nonnull
    private final CountDownLatch readyLatch;
    @Nonnull
    private final AdvertisingServiceConnection connection;

    private static final class AdvertisingServiceConnection implements ServiceConnection
    {
        private final CountDownLatch latch;
        @Nullable
        volatile IBinder binder = null;

        AdvertisingServiceConnection(CountDownLatch countDownLatch)
        {
            latch = countDownLatch;
        }

        @Nullable
        static String queryAdvertisingId(@Nonnull IBinder iBinder)
        {
            String result = null;
            final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
            try
            {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                iBinder.transact(1, data, reply, 0);
                // readException rethrows an error the service reported in the reply; the catch
                // below then leaves the result null.
                reply.readException();
                result = reply.readString();
            }
            catch (Exception e)
            {
                AdvertisingIdFetcher.getTag();
            }
            finally
            {
                // Both parcels go back to the pool even when the transaction throws.
                reply.recycle();
                data.recycle();
            }

            return result;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, @Nullable IBinder iBinder)
        {
            // A null Binder leaves the latch closed, so the waiter times out and gets null.
            if(iBinder != null)
            {
                binder = iBinder;
                latch.countDown();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName)
        {
            binder = null;
        }
    }

    public AdvertisingIdFetcher()
    {
        readyLatch = new CountDownLatch(1);
        connection = new AdvertisingServiceConnection(readyLatch);
    }

    @Nullable
    @Override
    public final String waitForAdvertisingId(int timeoutMsec)
    {
        try
        {
            // The latch counts down only once, so after the first connection every later wait
            // returns at once and uses whatever binder is current.
            final boolean done = readyLatch.await(timeoutMsec, TimeUnit.MILLISECONDS);
            if(!done) return null;
            final IBinder binder = connection.binder;
            return binder == null ? null : AdvertisingServiceConnection.queryAdvertisingId(binder);
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag so the caller can still see it; the method then returns
            // null.
            Thread.currentThread().interrupt();
        }
        catch (Exception e)
        {
            LogHelper.log(tag, e.toString());
        }

        return null;
    }

    @Override
    public final boolean bindAdvertisingService(@Nonnull ContextHelper.Holder byteCode)
    {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");

        return byteCode.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    static String getTag()
    {
        return tag;
    }
}
