/*
 * Wraps a circle already on the map as the commons Circle type.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper

class Circle(
    original: com.google.android.gms.maps.model.Circle
) : Wrapper<com.google.android.gms.maps.model.Circle>(original), com.renretix.commons.location.maps.model.Circle
