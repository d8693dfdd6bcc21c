/*
 * Wraps a map to show order waypoints and animate one courier marker. When built, it greys out the
 * map and centres it on the repository's current user position. drawWayPoints draws the markers
 * once, records the END waypoint as the customer location, fits the camera, switches to the
 * enabled style and fires the ready callback. animateCouriers feeds a shared marker animator with
 * date-ordered courier locations, prefixed by the last location seen, then reframes the camera on
 * courier and customer. setEnable reads the two marker maps to swap between colour and greyscale
 * icons.
 */
package com.renretix.orderstatus.businesslogic.handlers.map

import android.graphics.Bitmap
import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.PeyaMapBaseDecorator
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.LatLngBounds
import com.renretix.commons.location.maps.model.Marker
import com.renretix.commons.location.maps.util.MarkerAnimator
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.isNull
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.orderstatus.R
import com.renretix.orderstatus.extensions.distanceTo
import com.renretix.orderstatus.extensions.orderByDate
import com.renretix.orderstatus.services.dtos.Courier
import com.renretix.orderstatus.services.dtos.Location
import com.renretix.orderstatus.services.dtos.WayPoint
import com.renretix.orderstatus.utils.enums.WayPointType
import org.koin.core.KoinComponent

class OrderStatusMap(delegate: PeyaMap) : PeyaMapBaseDecorator(delegate), KoinComponent {

    /**
     * Resolved from the Koin root scope on first use, which happens during init through
     * updateToUserLocation.
     */
    private val locationDataRepository: LocationDataRepository by lazy {
        getKoin()
            .rootScope
            .get<LocationDataRepository>()
    }
    /**
     * Last position animated. It is used to skip repeated updates and as the starting point of the
     * next animation path.
     */
    private var lastCourierLocation: Location? = null
    private var customerLocation: Location? = null
    private var courierLocation: Location? = null
    /**
     * Guard that makes waypoints draw only once, however often drawWayPoints is called.
     */
    private var isWayPointsDrawn = false
    private var markerAnimator: MarkerAnimator? = null
    private val markerWayPoints: MutableMap<Marker, WayPoint> = mutableMapOf()
    // The animator may not have a current marker yet, so the key can be null
    private val markerCouriers: MutableMap<Marker?, Courier> = mutableMapOf()
    /**
     * Distance to the customer at the previous update, compared in calculateCourierLocationZoom.
     */
    private var lastDistanceToCustomer = NO_DISTANCE
    /**
     * A no-op until setNotifyMapReady replaces it.
     */
    private var notifyMapIsReady: () -> Unit = {}

    init {
        markerAnimator = modelsFactory.newMarkerAnimator(this)
        isBuildingsEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isCompassEnabled = false
        setEnable(false)
        updateToUserLocation()
    }

    fun animateCouriers(couriers: List<Courier>) {

        // Every courier shares the single animator, so with several changed couriers the last one
        // processed ends up animated and mapped.
        couriers.forEach { courier ->

            val locations = courier.locations.orderByDate()
            // Each courier needs at least one location, and the newest one after date ordering
            // decides whether anything moves.
            val lastCourierLocationInList = locations.last()

            // An unchanged position causes no animation and no camera move.
            if (!isEqualLocation(lastCourierLocationInList)) {

                markerAnimator?.setIcon(modelsFactory.newBitmapDescriptorFactory().fromBitmap(courier.iconBitMap))
                // The path starts at the previous end point so the marker continues from where it
                // stopped; on the first update only the new locations are used.
                markerAnimator?.setData(getLatLngList(getNewLocations(locations)))
                markerAnimator?.setZIndex(COURIER_Z_INDEX_MARKER)
                // The fixed total is split per location, e.g. 29000 / 5 locations = 5800.
                markerAnimator?.animationTime(getCourierAnimationTime(locations.size))
                // This must run before buildBoundToFocusContent, which reads the courierLocation
                // it sets.
                calculateCourierLocationZoom(locations)
                buildBoundToFocusContent()
                markerAnimator?.startAnimation()

                // Updated only after getNewLocations has used the old value as the path start.
                lastCourierLocation = lastCourierLocationInList

                // Cleared so that only the animator's current marker has its icon swapped by
                // setEnable.
                markerCouriers.clear()
                markerCouriers[markerAnimator?.currentMarker] = courier
            }
        }
    }

    fun drawWayPoints(wayPoints: List<WayPoint>) {

        // An empty list or a repeat call does nothing, so the map stays disabled and the ready
        // callback is not fired.
        if (wayPoints.isNotEmpty() && !isWayPointsDrawn) {

            // Sets the customer location that later courier updates use for framing and distance
            // checks.
            setUpCustomerLatLng(wayPoints)

            val latLngBoundsBuilder = modelsFactory.newLatLngBoundsBuilder()

            wayPoints.forEach { wayPoint ->

                val latLng = modelsFactory.newLatLng(wayPoint.latitude, wayPoint.longitude)
                latLngBoundsBuilder.include(latLng)
                val marker = addMarkerIcon(latLng, wayPoint.iconBitMap)
                markerWayPoints[marker] = wayPoint
            }

            focusContent(latLngBoundsBuilder.build())

            isWayPointsDrawn = true

            // Enabled after the markers are stored so they switch to their colour icons.
            setEnable(true)
            notifyMapIsReady()
        }
    }

    private fun buildBoundToFocusContent() {
        val latLngBoundsBuilder = modelsFactory.newLatLngBoundsBuilder()
        val courierLatLng = modelsFactory.newLatLng(courierLocation?.latitude.toNotNullable(), courierLocation?.longitude.toNotNullable())
        val customerLatLng = modelsFactory.newLatLng(customerLocation?.latitude.toNotNullable(), customerLocation?.longitude.toNotNullable())
        latLngBoundsBuilder.include(courierLatLng)
        // The courier is always included, while the customer is included only once known.
        if (customerLocation != null) latLngBoundsBuilder.include(customerLatLng)
        focusContent(latLngBoundsBuilder.build())
    }

    private fun calculateCourierLocationZoom(couriersLocations: List<Location>) {
        // Without a customer the distance is NO_DISTANCE. For example, if the previous distance
        // was 800 and the new one is 1200, the camera follows the newest point; if the new one is
        // 500, it keeps the previous point.
        val actualDistanceToCustomer = customerLocation?.distanceTo(couriersLocations.last()) ?: NO_DISTANCE
        courierLocation = if (customerLocation == null || actualDistanceToCustomer > lastDistanceToCustomer) {
            couriersLocations.last()
        } else {
            lastCourierLocation
        }
        // Stored whichever branch was taken.
        lastDistanceToCustomer = actualDistanceToCustomer
    }

    fun setEnable(state: Boolean) {
        // The disabled state uses its own raw style resource and greyscale icons.
        val style: Int = if (state) {
            R.raw.orderstatus_map_style
        } else {
            R.raw.orderstatus_map_disable_style
        }
        val mapOptions = modelsFactory.newMapStyleOptions(style, null)
        setMarkersWayPointEnable(state)
        setMarkersCourierEnable(state)
        setMapStyleOtions(mapOptions)
    }

    /**
     * A null bitmap gives the marker options a null icon.
     */
    private fun addMarkerIcon(latLng: LatLng, iconBitMap: Bitmap?): Marker {
        return addMarker(
            modelsFactory.newMarkerOptions().position(latLng).icon(
                iconBitMap?.let { modelsFactory.newBitmapDescriptorFactory().fromBitmap(it) }
            )
        )
    }

    /**
     * The bounds are fitted into a fixed 600 by 600 area with zero padding.
     */
    private fun focusContent(latLngBounds: LatLngBounds) {
        animateCamera(
            modelsFactory.newCameraUpdateFactory().newLatLngBounds(
                latLngBounds,
                LATLNG_BOUND_WIDTH,
                LATLNG_BOUND_HEIGHT,
                LATLNG_BOUND_PADDING
            )
        )
    }

    private fun setMarkersWayPointEnable(state: Boolean) {
        markerWayPoints
            .forEach { (marker, wayPoint) ->
                marker.setIcon(
                    modelsFactory.newBitmapDescriptorFactory().fromBitmap(
                        if (state) wayPoint.iconBitMap else wayPoint.iconBitMapGreyScale
                    )
                )
            }
    }

    private fun setMarkersCourierEnable(state: Boolean) {
        markerCouriers.forEach { (marker, courier) ->
            val descriptor = modelsFactory.newBitmapDescriptorFactory().fromBitmap(
                if (state) courier.iconBitMap else courier.iconBitMapGreyScale
            )
            // The key can be null, and the safe call then skips it.
            marker?.setIcon(descriptor)
        }
    }

    /**
     * A zero count returns the full time instead of dividing by zero.
     */
    private fun getCourierAnimationTime(courierLocations: Int): Int =
        if (courierLocations != NO_COURIER_LOCATIONS) {
            ANIMATION_TIME / courierLocations
        } else {
            ANIMATION_TIME
        }

    /**
     * customerLocation is set even when no END waypoint exists, using toNotNullable for the
     * missing coordinates.
     */
    private fun setUpCustomerLatLng(wayPoints: List<WayPoint>) {
        val wayPoint = wayPoints
            .firstOrNull {
                it.type == WayPointType.END.value
            }
        val location = Location(wayPoint?.latitude.toNotNullable(), wayPoint?.longitude.toNotNullable())
        customerLocation = location
    }

    private fun getLatLngList(locations: List<Location>): List<LatLng> = locations.map { location ->
        getLocationLatLng(location)
    }

    private fun getLocationLatLng(
        location: Location
    ): LatLng = modelsFactory.newLatLng(location.latitude, location.longitude)

    private fun getNewLocations(locations: List<Location>): List<Location> = mutableListOf<Location>().apply {
        lastCourierLocation?.let {
            add(it)
        }
        addAll(locations)
    }

    /**
     * Runs from init, before any waypoint arrives, at zoom 15.
     */
    private fun updateToUserLocation() {
        val cameraPosition = modelsFactory.newCameraPositionBuilder()
            .target(
                modelsFactory.newLatLng(
                    locationDataRepository.currentLatitude,
                    locationDataRepository.currentLongitude
                )
            )
            .zoom(DEFAULT_ZOOM)
            .build()
        moveCamera(modelsFactory.newCameraUpdateFactory().newCameraPosition(cameraPosition))
    }

    /**
     * False until something has been animated; coordinates are compared with exact equality.
     */
    private fun isEqualLocation(location: Location): Boolean =
        !lastCourierLocation.isNull() &&
            lastCourierLocation?.latitude == location.latitude &&
            lastCourierLocation?.longitude == location.longitude

    /**
     * Must be set before the first successful drawWayPoints, which invokes it only once.
     */
    fun setNotifyMapReady(notifyMapIsReady: () -> Unit) {
        this.notifyMapIsReady = notifyMapIsReady
    }

    companion object {
        private const val DEFAULT_ZOOM = 15f
        private const val ANIMATION_TIME = 29000
        private const val COURIER_Z_INDEX_MARKER = 1f
        private const val LATLNG_BOUND_WIDTH = 600
        private const val LATLNG_BOUND_HEIGHT = 600
        private const val LATLNG_BOUND_PADDING = 0
        private const val NO_DISTANCE = 0.0
        private const val NO_COURIER_LOCATIONS = 0
    }
}
