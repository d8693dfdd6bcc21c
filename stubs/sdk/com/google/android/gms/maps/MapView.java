// Stand-in for play-services-maps' MapView (served, but the map needs Google Play services and Google's
// servers to draw): an empty view whose map keeps only its camera. getMapAsync hands over a real
// GoogleMap backed by an in-memory delegate; moving the camera (moveCamera/animateCamera, which finish
// at once) reports a developer move start and then camera idle to the listeners; the UI settings keep
// their flags; a marker is an image view on the map with the marker's bitmap and its title as content
// description (an icon set after it is added replaces its bitmap), and a tap on it goes to the marker click listener; the view takes the touches on it; every other call does nothing and returns null, false or 0. The in-memory camera-update
// factory and a bitmap-descriptor factory (each descriptor wraps what it was made from) are installed
// through CameraUpdateFactory's and BitmapDescriptorFactory's initializers, as MapsInitializer would.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {

    /** A camera update: the camera it leads to from the current one. */
    private interface Move {
        CameraPosition apply(CameraPosition from);
    }

    private static final float DEFAULT_ZOOM = 15f;

    private GoogleMap map;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CameraUpdateFactory.zza(cameraUpdateFactory());
        BitmapDescriptorFactory.zza(proxy(zze.class, (method, args) -> ObjectWrapper.wrap(args.length == 1 ? args[0] : null)));
    }

    public MapView(Context context, GoogleMapOptions options) {
        this(context);
    }

    /** The map takes the touches on it, as a drawn map does, so the views around it see the gesture to its end. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(mapDelegate());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onStart() {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onStop() {
    }

    public final void onDestroy() {
    }

    public final void onLowMemory() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    private static ICameraUpdateFactoryDelegate cameraUpdateFactory() {
        return proxy(ICameraUpdateFactoryDelegate.class, (method, args) -> {
            Move move;
            switch (method.getName()) {
                case "newCameraPosition":
                    move = from -> (CameraPosition) args[0];
                    break;
                case "newLatLng":
                    move = from -> new CameraPosition((LatLng) args[0], from.zoom, from.tilt, from.bearing);
                    break;
                case "newLatLngZoom":
                    move = from -> new CameraPosition((LatLng) args[0], (Float) args[1], from.tilt, from.bearing);
                    break;
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    move = from -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), from.zoom, from.tilt, from.bearing);
                    break;
                case "zoomIn":
                    move = from -> new CameraPosition(from.target, from.zoom + 1, from.tilt, from.bearing);
                    break;
                case "zoomOut":
                    move = from -> new CameraPosition(from.target, from.zoom - 1, from.tilt, from.bearing);
                    break;
                case "zoomTo":
                    move = from -> new CameraPosition(from.target, (Float) args[0], from.tilt, from.bearing);
                    break;
                case "zoomBy":
                case "zoomByWithFocus":
                    move = from -> new CameraPosition(from.target, from.zoom + (Float) args[0], from.tilt, from.bearing);
                    break;
                default:
                    // scrollBy: without a drawn map there are no pixels to scroll by.
                    move = from -> from;
                    break;
            }
            return ObjectWrapper.wrap(move);
        });
    }

    private IGoogleMapDelegate mapDelegate() {
        Map<String, Object> listeners = new HashMap<>();
        Map<String, Object> uiSettings = new HashMap<>();
        CameraPosition[] camera = {new CameraPosition(new LatLng(0, 0), DEFAULT_ZOOM, 0, 0)};
        IUiSettingsDelegate settings = proxy(IUiSettingsDelegate.class, (method, args) -> {
            String name = method.getName();
            if (name.startsWith("set")) {
                uiSettings.put(name.substring(3), args[0]);
                return null;
            }
            return uiSettings.getOrDefault(name.substring(2), false);
        });
        return proxy(IGoogleMapDelegate.class, (method, args) -> {
            String name = method.getName();
            switch (name) {
                case "getCameraPosition":
                    return camera[0];
                case "getUiSettings":
                    return settings;
                case "getMaxZoomLevel":
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                case "addMarker":
                    return marker((MarkerOptions) args[0], listeners);
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    camera[0] = ((Move) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0])).apply(camera[0]);
                    call(listeners.get("setOnCameraMoveStartedListener"), "onCameraMoveStarted", GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                    call(listeners.get("setOnCameraIdleListener"), "onCameraIdle");
                    if (args.length > 1) {
                        call(args[args.length - 1], "onFinish");
                    }
                    return null;
                default:
                    if (name.startsWith("setOn") && args != null && args.length == 1) {
                        listeners.put(name, args[0]);
                    }
                    return null;
            }
        });
    }

    /** A marker shown as an image view on the map; its setters keep their values for its getters. */
    private zzt marker(MarkerOptions options, Map<String, Object> listeners) {
        Map<String, Object> state = new HashMap<>();
        state.put("Position", options.getPosition());
        state.put("Title", options.getTitle());
        state.put("Snippet", options.getSnippet());
        ImageView view = new ImageView(getContext());
        Object icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zzb());
        if (icon instanceof Bitmap) view.setImageBitmap((Bitmap) icon);
        view.setContentDescription(options.getTitle());
        zzt[] marker = new zzt[1];
        marker[0] = proxy(zzt.class, (method, args) -> {
            String name = method.getName();
            switch (name) {
                case "remove":
                    removeView(view);
                    return null;
                case "zzj":
                    return args.length == 1 ? (Object) (args[0] == marker[0]) : (Object) System.identityHashCode(view);
                case "getId":
                    return "m" + System.identityHashCode(view);
                case "zzg":
                    // Marker.setIcon: the descriptor's bitmap (null: no icon).
                    Object set = args[0] == null ? null : ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0]);
                    view.setImageBitmap(set instanceof Bitmap ? (Bitmap) set : null);
                    return null;
                default:
                    if (name.startsWith("set") && args.length == 1) {
                        state.put(name.substring(3), args[0]);
                        if (name.equals("setTitle")) view.setContentDescription((String) args[0]);
                        return null;
                    }
                    return name.startsWith("get") ? state.get(name.substring(3)) : null;
            }
        });
        view.setOnClickListener(v -> call(listeners.get("setOnMarkerClickListener"), "zza", marker[0]));
        addView(view);
        return marker[0];
    }

    /** Calls the listener's method of that name, if there is a listener. */
    private static void call(Object listener, String method, Object... args) {
        if (listener == null) return;
        for (Method m : listener.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    m.invoke(listener, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    private interface Answer {
        Object answer(Method method, Object[] args) throws Exception;
    }

    /** An implementation of the interface whose calls go to answer; null answers become 0 or false for primitives. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            Object result = answer.answer(method, args == null ? new Object[0] : args);
            Class<?> r = method.getReturnType();
            if (result == null && r.isPrimitive() && r != void.class) {
                if (r == boolean.class) return false;
                if (r == float.class) return 0f;
                if (r == double.class) return 0d;
                if (r == long.class) return 0L;
                return 0;
            }
            return result;
        });
    }
}
