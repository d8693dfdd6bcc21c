/*
 * Drives location updates through objects reached by reflection via PlayLocationReflection,
 * coordinated by a state machine kept in one AtomicInteger. start moves idle to pending and calls
 * requestLocationUpdates. That call either registers the two primary requests on locationThread's
 * looper or, in fallback mode, makes a reflective call whose pending result gets a proxy callback.
 * The proxy handlers receive onResult, move the state by success and by which request answered,
 * and then run requestLocationUpdates again.
 */
package com.threatmetrix.TrustDefender.internal;

import android.location.Location;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

final class LocationUpdater implements PlayLocationReflection.Updater
{
    /**
     * Holds one of the six codes below. Every transition is a compareAndSet, so only one thread
     * wins any given move.
     */
    final AtomicInteger state;
    
    private final int stateUnset;
    
    private final int stateIdle;
    
    private final int statePending;
    
    private final int stateStarting;
    
    private final int stateRunning;
    
    private final int stateStopping;
    
    volatile boolean useFallback;
    
    PlayLocationReflection.Request request;
    
    LocationCollector locationListener;
    
    HandlerThread locationThread;
    
    LocationClient locationClient;
    
    LocationUpdater()
    {
        // Only cancel ever sets the unset code. No compareAndSet expects it, so after cancel the
        // state never moves again and start cannot restart.
        stateUnset = -1;
        stateIdle = 0;
        statePending = 1;
        stateStarting = 2;
        stateRunning = 3;
        stateStopping = 4;
        state = new AtomicInteger(stateIdle);
        locationThread = null;
        useFallback = false;
    }
    
    final void requestLocationUpdates()
    {
        // Read once so both branches use the same request; it must be set before start, since both
        // branches dereference it.
        PlayLocationReflection.Request i = request;
        if (useFallback)
        {
            // Fallback path: running becomes stopping. The handler's result then moves it to
            // pending on success or back to running on failure.
            if (state.compareAndSet(stateRunning, stateStopping))
            {
                PrimaryResultHandler handler = new PrimaryResultHandler(false);
                PlayLocationReflection.Api api = PlayLocationReflection.api;
                if (api != null)
                {
                    // The pending result gets a reflective proxy as its result callback
                    Object pendingResult = ReflectionHelper.invoke(ReflectionHelper.resolve(api.apiField), api.updatesMethod, i.apiClient, i.firstRequest);
                    if (pendingResult != null)
                    {
                        // The proxy implements the callback interface, so the pending result's
                        // onResult call lands in handler.invoke.
                        Object callback = ReflectionHelper.newProxy(api.callbackClass.getClassLoader(), new Class[]{api.callbackClass}, handler);
                        ReflectionHelper.invoke(pendingResult, api.setCallbackMethod, callback);
                    }
                }
            }
        } else if (state.compareAndSet(statePending, stateStarting))
        {
            PrimaryResultHandler handler = new PrimaryResultHandler(true);
            Looper looper = locationThread.getLooper();
            i.requestUpdates(i.firstApi, i.firstRequest, handler, looper);
            i.requestUpdates(i.secondApi, i.secondRequest, handler, looper);
        }
    }
    
    @Override
    public final void start()
    {
        if (state.compareAndSet(stateIdle, statePending))
        {
            requestLocationUpdates();
        }
    }
    
    @Override
    public final void cancel()
    {
        state.set(stateUnset);
    }
    
    final class PrimaryResultHandler
    implements InvocationHandler
    {
        final boolean primary;
        
        PrimaryResultHandler(boolean isPrimary)
        {
            primary = isPrimary;
        }
        
        @Override
        @Nullable
        public final Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args)
        throws Throwable
        {
            Object result = null;
            String methodName = method.getName();
            if("onResult".equals(methodName))
            {
                if((args != null) && (args.length > 0))
                {
                    Object status = args[0];
                    if(PlayLocationReflection.isSuccess(status))
                    {
                        if(primary)
                        {
                            // Only the first successful primary result moves starting to running,
                            // so onStarted fires once even though two requests share this handler.
                            if(state.compareAndSet(stateStarting, stateRunning))
                            {
                                LocationClient client = locationClient;
                                client.onStarted();
                            }
                        }
                        else
                        {
                            state.compareAndSet(stateStopping, statePending);
                        }
                        
                        // Runs after any success so the next step follows from the new state. A
                        // primary success leaves running, which starts the fallback call if
                        // useFallback is set. A fallback success leaves pending, which issues the
                        // primary requests again if useFallback is clear.
                        requestLocationUpdates();
                    }
                    else
                    {
                        if(primary)
                        {
                            // A failed request returns to the state it came from, where a later
                            // requestLocationUpdates can retry.
                            state.compareAndSet(stateStarting, statePending);
                        }
                        else
                        {
                            state.compareAndSet(stateStopping, stateRunning);
                        }
                    }
                }
            }
            else
            {
                result= PlayLocationReflection.invokeDefault(this, method, args);
            }
            return result;
        }
    }
    
    final class LocationListenerProxy implements InvocationHandler
    {
        private LocationListenerProxy()
        {
        }

        @Override
        @Nullable
        public final Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args)
        throws Throwable
        {
            Object result = null;
            String methodName = method.getName();
            // Passes the first argument, cast to Location, to locationListener; a call with no
            // arguments is ignored.
            if("onLocationChanged".equals(methodName))
            {
                if((args != null) && (args.length > 0))
                {
                    Location location = (Location) args[0];
                    LocationCollector listener = locationListener;
                    listener.onLocationChanged(location);
                }
            }
            else
            {
                result= PlayLocationReflection.invokeDefault(this, method, args);
            }
            
            return result;
        }
    }
}
