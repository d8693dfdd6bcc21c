/*
 * Shows pick-up shops as map markers, plus a card for the tapped shop. The map and the view-model
 * events can arrive in either order: Points that come before onMapReady wait in pendingPoints and
 * are drawn once a decorator exists. Marker and map taps are only reported to the view model; the
 * card is filled or hidden in response to its events. The map view's lifecycle is forwarded by
 * hand from the fragment's own callbacks.
 */
package com.renretix.shoplist.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renretix.baseui.extensions.load
import com.renretix.commons.location.maps.OnMapReadyCallback
import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.Marker
import com.renretix.shoplist.R
import com.renretix.shoplist.businesslogic.viewmodels.PickUpMapViewModel
import com.renretix.shoplist.databinding.LayoutPickupInfoCardBinding
import com.renretix.shoplist.databinding.PickUpMapFragmentBinding
import com.renretix.shoplist.view.uimodels.PickUpMapUiEvent
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel
import com.renretix.shoplist.view.utils.PickUpMapDecorator

/**
 * The pick-up map: a marker per pick-up shop around the chosen point, and the card of the shop
 * that was tapped, from which its menu opens. It shares the activity's PickUpMapViewModel.
 */
class PickUpMapFragment : Fragment(), OnMapReadyCallback, PickUpMapDecorator.OnMapUpdated {

    /**
     * Lazy, so the view model is first obtained when onViewCreated observes it.
     */
    private val viewModel: PickUpMapViewModel by lazy(PickUpMapViewModelProvider(this, null, ActivityStoreOwner(this), null))

    private lateinit var binding: PickUpMapFragmentBinding
    private lateinit var infoCard: LayoutPickupInfoCardBinding
    private var decorator: PickUpMapDecorator? = null
    /**
     * Holds only the latest Points event that arrived before the map was ready; a later one
     * replaces it.
     */
    private var pendingPoints: PickUpMapUiEvent.Points? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PickUpMapFragmentBinding.inflate(inflater, container, false)
        infoCard = LayoutPickupInfoCardBinding.bind(binding.pickupInfoCard)
        // First of the lifecycle calls forwarded to the map view; onResume, onPause, onDestroy and
        // onLowMemory follow below.
        binding.pickupMapView.onCreate(savedInstanceState)
        // The map can become ready after events have already arrived, which is why Points events
        // may be buffered.
        binding.pickupMapView.getMapAsync(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so events stop with the view. With no
        // decorator yet, a Points event is kept in pendingPoints. Hide is matched by type and
        // Error by equality, and both build a HidePickUpShopInfoAction on the card. Any other
        // event is ignored.
        viewModel.pickUpMapUiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PickUpMapUiEvent.Points -> decorator?.addMarkers(requireContext(), event.data, this) ?: run { pendingPoints = event }
                is PickUpMapUiEvent.PointClicked -> showShopInfo(event.point)
                is PickUpMapUiEvent.Hide, PickUpMapUiEvent.Error -> HidePickUpShopInfoAction(binding.pickupInfoCard)
                else -> Unit
            }
        }
    }

    override fun onMapReady(map: PeyaMap) {
        val mapDecorator = PickUpMapDecorator(map)
        // Once stored, later Points events draw straight away instead of being buffered.
        decorator = mapDecorator
        mapDecorator.setOnMarkerClickListener(object : PeyaMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // The decorator maps the marker's position back to its pick-up point; returning
                // true reports the click as handled.
                viewModel.onPickUpPointClicked(mapDecorator.getPickUpPoint(marker.position))
                return true
            }
        })
        mapDecorator.setOnMapClickListener(object : PeyaMap.OnMapClickListener {
            // A tap on bare map reports null, so the view model is told that no point was hit.
            override fun onMapClick(latLng: LatLng) = viewModel.onPickUpPointClicked(null)
        })
        // Draws the points that arrived early; the buffer is cleared next so they are not drawn
        // again.
        pendingPoints?.let { mapDecorator.addMarkers(requireContext(), it.data, this) }
        pendingPoints = null
    }

    /**
     * Nothing is done after a camera animation; the method exists only to satisfy
     * PickUpMapDecorator.OnMapUpdated.
     */
    override fun onCameraAnimationFinish() = Unit

    private fun showShopInfo(point: PickUpShopUiModel) {
        infoCard.textPickupShopName.text = point.name
        infoCard.textPickupShopState.setText(if (point.isOpen) R.string.shoplist_shop_open else R.string.shoplist_shop_closed)
        infoCard.root.findViewById<TextView>(R.id.text_pickup_shop_distance).text = point.distance
        infoCard.imagePickupShop.load(point.image)
        // Each showing replaces the listener, so the button always selects the shop currently on
        // the card.
        infoCard.buttonPickupGoToShop.setOnClickListener { viewModel.onPickUpPointSelected(point) }
        UpdateInfoCardAction(binding.pickupInfoCard)
    }

    override fun onResume() {
        super.onResume()
        binding.pickupMapView.onResume()
    }

    override fun onPause() {
        // The map view is paused before the fragment's own onPause, the reverse of the order used
        // in onResume.
        binding.pickupMapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.pickupMapView.onDestroy()
        // Cleared along with the map, so a rebuilt view buffers points again until its own
        // onMapReady runs.
        decorator = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.pickupMapView.onLowMemory()
    }
}
