/*
 * Gives map code the location module's own map model types behind the shared commons interfaces,
 * so callers use only the interfaces. Most methods simply construct and return an implementation
 * object. Map style creation is the one method with real logic. It hands the raw resource to the
 * injected style creator and turns a missing resource into a null result instead of a thrown
 * exception.
 */
package com.renretix.location.commons

import android.content.res.Resources
import android.util.Log

import androidx.annotation.RawRes

import com.renretix.commons.location.maps.CameraUpdateFactory
import com.renretix.commons.location.maps.MapOptions
import com.renretix.commons.location.maps.ModelsFactory
import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.model.BitmapDescriptorFactory
import com.renretix.commons.location.maps.model.CameraPosition
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.LatLngBounds
import com.renretix.commons.location.maps.model.MapStyleOptions
import com.renretix.commons.location.maps.model.MarkerOptions
import com.renretix.commons.location.maps.model.PolygonOptions
import com.renretix.commons.location.maps.model.PolylineOptions
import com.renretix.commons.location.maps.util.MarkerAnimator
import com.renretix.location.utils.MapStyleOptionCreator
import com.renretix.location.view.maps.MarkerAnimatorImpl

import org.koin.core.KoinComponent

/**
 * Maps the commons map-model interfaces to their com.renretix.location.view.maps implementations.
 * Every call builds a new object; nothing is cached.
 */
class ModelsFactoryImpl(private val mapStyleOptionCreator: MapStyleOptionCreator): ModelsFactory, KoinComponent {
    override fun newBitmapDescriptorFactory(): BitmapDescriptorFactory {
        return com.renretix.location.view.maps.model.BitmapDescriptorFactory()
    }

    override fun newCameraPositionBuilder(): CameraPosition.Builder {
        return com.renretix.location.view.maps.model.CameraPosition.Builder()
    }

    override fun newCameraUpdateFactory(): CameraUpdateFactory {
        return com.renretix.location.view.maps.CameraUpdateFactory()
    }

    /**
     * Coordinates are passed through unchanged, with no range check or normalisation at this
     * layer.
     */
    override fun newLatLng(lat: Double, lng: Double): LatLng {
        return com.renretix.location.view.maps.model.LatLng(lat, lng)
    }

    override fun newLatLngBoundsBuilder(): LatLngBounds.Builder {
        // This builder is obtained through a builder() function instead of a constructor call.
        return com.renretix.location.view.maps.model.LatLngBounds.builder()
    }

    override fun newMapOptions(): MapOptions {
        return com.renretix.location.view.maps.MapOptions()
    }

    override fun newMapStyleOptions(
        @RawRes googleJsonRawResource: Int?,
        @RawRes huaweiJsonRawResource: Int?,
    ): MapStyleOptions? {
        // With no Google resource id, the result is null and the style creator is never called.
        return if (googleJsonRawResource != null) {
            try {
                mapStyleOptionCreator.createMapStyleOption(googleJsonRawResource)
            } catch (e: Resources.NotFoundException) {
                Log.e(ModelsFactoryImpl::class.java.simpleName, e.message, e)
                null
            }
        } else {
            null
        }
    }

    /**
     * The returned animator is bound to the map instance passed in, so it must not be reused with
     * another map.
     */
    override fun newMarkerAnimator(peyaMap: PeyaMap): MarkerAnimator {
        return MarkerAnimatorImpl(peyaMap)
    }

    override fun newMarkerOptions(): MarkerOptions {
        return com.renretix.location.view.maps.model.MarkerOptions()
    }

    override fun newPolygonOptions(): PolygonOptions {
        return com.renretix.location.view.maps.model.PolygonOptions()
    }

    override fun newPolylineOptions(): PolylineOptions {
        return com.renretix.location.view.maps.model.PolylineOptions()
    }

}
