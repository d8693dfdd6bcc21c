/*
 * Moves one map marker along a list of points, one straight segment at a time. startAnimation
 * places a fresh marker at the first point and posts this Runnable to a Handler. Each run blends
 * between beginLatLng and endLatLng by elapsed time and posts itself again about every 16 ms. When
 * a segment ends, run moves currentIndex on to the next pair of points or stops. The marker and
 * first segment are built from the icon, zIndex and points set before startAnimation.
 */
package com.renretix.location.view.maps

import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import com.renretix.commons.location.maps.ModelsFactory
import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.model.BitmapDescriptor
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.Marker
import com.renretix.commons.location.maps.model.MarkerOptions
import com.renretix.commons.location.maps.util.MarkerAnimator

import org.koin.core.Koin
import org.koin.core.KoinComponent

class MarkerAnimatorImpl(private val peyaMap: PeyaMap) : MarkerAnimator, KoinComponent {

    private val modelsFactory: ModelsFactory by lazy { getKoin().get()}
    private val interpolator = LinearInterpolator()
    /**
     * Time base of the current segment, which run measures elapsed time from; reset and each
     * change of segment set it again.
     */
    private var start: Long = SystemClock.uptimeMillis()
    private var endLatLng: LatLng? = null
    private var beginLatLng: LatLng? = null
    private val points: MutableList<LatLng> = ArrayList()
    /**
     * The segment runs from points[currentIndex] to points[currentIndex + 1].
     */
    private var currentIndex = NO_POSITIONS
    /**
     * With no Looper argument this Handler uses the creating thread's Looper, so run executes on
     * that thread.
     */
    private val mHandler = Handler()
    private var marker: Marker? = null
    private val mapMarkers: ArrayList<Marker> = ArrayList()
    /**
     * Milliseconds for each segment, not for the whole path; it is read on every run.
     */
    private var animationTime = DEFAULT_ANIMATION_TIME
    private var icon: BitmapDescriptor? = null
    private var zIndex = DEFAULT_Z_INDEX

    override fun run() {
        val elapsed = SystemClock.uptimeMillis() - start
        // Fraction of the segment done, capped at 1: with 4500 ms and 2250 ms elapsed this gives
        // 0.5.
        val t = interpolator.getInterpolation(elapsed.toFloat() / animationTime).toDouble().coerceAtMost(1.0)
        // Linear blend: at t = 0.5, latitudes 10 and 20 give 15.
        val lat = t * endLatLng?.latitude()!! + (1 - t) * beginLatLng?.latitude()!!
        val lng = t * endLatLng?.longitude()!! + (1 - t) * beginLatLng?.longitude()!!
        val newPosition = modelsFactory.newLatLng(lat, lng)
        marker?.setPosition(newPosition)
        if (t < 1) {
            // Post again 16ms later.
            mHandler.postDelayed(this, 16)
        } else {
            // With 3 points, segment 0→1 ends at index 0, and 0 < 1, so the index becomes 1. After
            // 1→2 the check 1 < 1 fails, the index goes to 2 and the animation stops.
            if (currentIndex < (points.size - MIN_POINT)) {
                currentIndex++
                endLatLng = obtainEndLatLng()
                beginLatLng = obtainBeginLatLng()
                start = SystemClock.uptimeMillis()
                mHandler.postDelayed(this, 16)
            } else {
                currentIndex++
                stopAnimation()
            }
        }
    }


    override fun initialize() {
        // reset reads points[0] and points[1], so at least MIN_POINT points are required.
        reset()
        val firstPos = points[0]
        setupCameraPositionForMovement(firstPos)
        applyAnimation()
    }


    override fun reset() {
        start = SystemClock.uptimeMillis()
        currentIndex = NO_POSITIONS
        endLatLng = obtainEndLatLng()
        beginLatLng = obtainBeginLatLng()
    }


    override fun stopAnimation() {
        stop()
    }


    override fun startAnimation() {
        if (points.isNotEmpty()) {
            // A single point only places the marker; an empty list does nothing.
            if (points.size >= MIN_POINT) {
                initialize()
            } else {
                setupCameraPositionForMovement(points.get(0))
            }
        }
    }

    override fun stop() {
        mHandler.removeCallbacks(this)
    }

    override fun animationTime(duration: Int) {
        animationTime = duration
    }

    override fun setIcon(bitmapDescriptor: BitmapDescriptor?) {
        this.icon = bitmapDescriptor
    }

    override fun setZIndex(zIndex: Float) {
        this.zIndex = zIndex
    }

    override fun setData(points: List<LatLng>) {
        this.points.clear()
        this.points.addAll(points)
    }

    override fun addMarker(markerOptions: MarkerOptions): Marker {
        val marker = peyaMap.addMarker(markerOptions)
        mapMarkers.add(marker)
        return marker
    }

    override fun addMarker(markerPos: LatLng): Marker = addMarker(modelsFactory.newMarkerOptions().position(markerPos)
        .icon(icon)
        .zIndex(zIndex))

    override fun getCurrentMarker(): Marker? = marker


    private fun applyAnimation() {
        // start is taken again here, so the time spent on marker setup is not counted in the first
        // frame.
        reset()
        mHandler.post(this)
    }

    private fun obtainEndLatLng(): LatLng =
            points[currentIndex + 1]


    private fun obtainBeginLatLng(): LatLng =
            points[currentIndex]


    /**
     * Removes every marker added through addMarker, then adds one with the current icon and
     * zIndex, which run moves.
     */
    override fun setupCameraPositionForMovement(markerPos: LatLng) {
        val it: MutableIterator<Marker> = mapMarkers.iterator()
        while (it.hasNext()) {
            val marker = it.next()
            marker.remove()
        }
        mapMarkers.clear()
        marker = addMarker(markerPos)
    }

    companion object{
        private const val DEFAULT_ANIMATION_TIME = 4500
        const val MIN_POINT = 2
        const val NO_POSITIONS = 0
        private const val DEFAULT_Z_INDEX = 0f
    }

}
