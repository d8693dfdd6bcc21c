/*
 * Wraps an SDK map Projection so it can be handed out as the commons Projection.
 */
package com.renretix.location.view.maps

import com.renretix.location.utils.Wrapper

class Projection(
    original: com.google.android.gms.maps.Projection
) : Wrapper<com.google.android.gms.maps.Projection>(original), com.renretix.commons.location.maps.Projection
