/*
 * Wraps a Google Maps bitmap descriptor so it can be used as the shared map model's descriptor
 * type.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper

public class BitmapDescriptor(
  public override val original: com.google.android.gms.maps.model.BitmapDescriptor
) : Wrapper<com.google.android.gms.maps.model.BitmapDescriptor>(original), com.renretix.commons.location.maps.model.BitmapDescriptor
