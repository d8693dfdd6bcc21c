// Stand-in for play-services-maps' SupportMapFragment (served, but its map needs Google Play services
// and Google's servers to draw): a fragment whose view is this folder's MapView stand-in, which keeps
// the camera and the markers in memory; getMapAsync hands over that view's map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private MapView mapView;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A map asked for before the view was made is the one the view shows.
        if (mapView == null) {
            mapView = new MapView(inflater.getContext());
        }
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    /** The map once the fragment's view is made (the callback runs on the main looper, as the SDK's does). */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            mapView = new MapView(requireContext());
        }
        mapView.getMapAsync(callback);
    }
}
